/* Stand-in for Minecraft's FluidBlock (intermediary class_2404): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2404 extends class_2248 {
    public static final class_2758 field_11278 = class_2741.field_12538;
    private final String fluid;

    /** fluid: "water" or "lava". */
    public class_2404(String fluid) {
        super(100, REPLACEABLE | NO_COLLISION, field_11278);
        this.fluid = fluid;
    }

    @Override protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }
    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }
    @Override protected class_3610 method_9545(class_2680 state) {
        int level = state.method_11654(field_11278);
        return new class_3610(level == 0 ? fluid : "flowing_" + fluid, level == 0 ? 8 : level >= 8 ? 8 : 8 - level, level >= 8);
    }
}
