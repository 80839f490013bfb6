/* Stand-in for Minecraft's MatrixStack (intermediary class_4587): plain state for the Evade mod to run on. */
package net.minecraft;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class class_4587 {
    private final class_4665 top = new class_4665();

    public class_4665 method_23760() { return top; }

    public static final class class_4665 {
        private final Matrix4f field_20895 = new Matrix4f(); // position matrix
        private final Matrix3f field_20896 = new Matrix3f(); // normal matrix

        public Matrix4f method_23761() { return field_20895; }
        public Matrix3f method_23762() { return field_20896; }
    }
}
