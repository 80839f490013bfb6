/* Stand-in for Minecraft's CarpetBlock (intermediary class_2577): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2577 extends class_2248 {
    public class_2577(float hardness) { super(hardness, 0); }

    @Override protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0, 0, 0, 1, 1 / 16.0, 1);
    }
}
