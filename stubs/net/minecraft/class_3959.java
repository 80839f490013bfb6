/* Stand-in for Minecraft's RaycastContext (intermediary class_3959): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_3959 {
    private final class_243 start, end;
    private final class_3960 shapeType;
    private final class_242 fluidHandling;
    private final class_1297 entity;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start; this.end = end; this.shapeType = shapeType; this.fluidHandling = fluidHandling; this.entity = entity;
    }

    public class_243 method_17750() { return start; }
    public class_243 method_17747() { return end; }

    /** getBlockShape: the collider, outline or visual shape the ray tests. */
    public class_265 method_17748(class_2680 state, class_1922 world, class_2338 pos) {
        return shapeType == class_3960.field_17558 ? state.method_26220(world, pos) : state.method_26218(world, pos);
    }

    /** getFluidShape: a full block for the fluids this context stops at, else empty. */
    public class_265 method_17749(class_3610 fluid, class_1922 world, class_2338 pos) {
        boolean hit = !fluid.method_15769() && switch (fluidHandling) {
            case field_1348 -> false;
            case field_1345 -> fluid.method_15771();
            case field_1347 -> true;
            case field_36336 -> fluid.method_15767(class_3486.field_15517);
        };
        return hit ? class_259.method_1077() : class_259.method_1073();
    }

    public enum class_3960 { field_17558, field_17559, field_17560, field_36338 }

    public enum class_242 { field_1348, field_1345, field_1347, field_36336 }
}
