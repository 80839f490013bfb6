/* Stand-in for Minecraft's SlabBlock (intermediary class_2482): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2482 extends class_2248 {
    public static final class_2754<class_2771> field_11501 = class_2741.field_12485;

    public class_2482(float hardness) {
        // The slab has only its type property. The game's SlabBlock also has a waterlogged
        // property, which states here never carry.
        super(hardness, 0, field_11501);
        method_9590(method_9564().method_11657(field_11501, class_2771.field_12681));
    }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11501)) {
            case field_12679 -> class_259.method_1081(0, 0.5, 0, 1, 1, 1);
            case field_12681 -> class_259.method_1081(0, 0, 0, 1, 0.5, 1);
            case field_12682 -> class_259.method_1077();
        };
    }
}
