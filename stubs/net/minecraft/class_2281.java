/* Stand-in for Minecraft's ChestBlock (intermediary class_2281): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2754<class_2350> field_10768 = class_2741.field_12481;
    public static final class_2754<class_2745> field_10770 = class_2741.field_12506;

    public class_2281(float hardness) {
        super(hardness, 0, field_10768, field_10770);
        blockEntity = class_2595::new;
    }

    /** getFacing(state): the direction from this half toward the other half of a double chest. */
    public static class_2350 method_9758(class_2680 state) {
        class_2350 facing = state.method_11654(field_10768);
        return state.method_11654(field_10770) == class_2745.field_12574 ? facing.method_10170() : facing.method_10160();
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(1 / 16.0, 0, 1 / 16.0, 15 / 16.0, 14 / 16.0, 15 / 16.0);
    }
}
