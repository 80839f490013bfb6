/* Stand-in for Minecraft's ButtonBlock (intermediary class_2269): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2269 extends class_2248 {
    public class_2269(float hardness) { super(hardness, NO_COLLISION); }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(5 / 16.0, 0, 6 / 16.0, 11 / 16.0, 2 / 16.0, 10 / 16.0);
    }
}
