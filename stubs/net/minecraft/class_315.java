/* Stand-in for Minecraft's GameOptions (intermediary class_315): plain state for the Evade mod to run on. */
package net.minecraft;

import static org.lwjgl.glfw.GLFW.*;

/**
 * Holds only the fixed defaults set here: nothing is read from or written to options.txt, unlike
 * the game's options, which load that file when created.
 */
public class class_315 {
    private static final class_3675.class_307 KEY = class_3675.class_307.field_1668, MOUSE = class_3675.class_307.field_1672;
    public final class_304 field_1894 = new class_304("key.forward", KEY, GLFW_KEY_W);
    public final class_304 field_1913 = new class_304("key.left", KEY, GLFW_KEY_A);
    public final class_304 field_1881 = new class_304("key.back", KEY, GLFW_KEY_S);
    public final class_304 field_1849 = new class_304("key.right", KEY, GLFW_KEY_D);
    public final class_304 field_1903 = new class_304("key.jump", KEY, GLFW_KEY_SPACE);
    public final class_304 field_1832 = new class_304("key.sneak", KEY, GLFW_KEY_LEFT_SHIFT);
    public final class_304 field_1867 = new class_304("key.sprint", KEY, GLFW_KEY_LEFT_CONTROL);
    public final class_304 field_1886 = new class_304("key.attack", MOUSE, GLFW_MOUSE_BUTTON_LEFT);
    public final class_304 field_1904 = new class_304("key.use", MOUSE, GLFW_MOUSE_BUTTON_RIGHT);
    public boolean field_1842; // hudHidden
    public boolean field_1914; // smoothCameraEnabled
    private final class_7172<Double> gamma = new class_7172<>("options.gamma", 0.5);
    private final class_7172<Integer> fov = new class_7172<>("options.fov", 70);
    private final class_7172<Integer> viewDistance = new class_7172<>("options.renderDistance", 12);

    public class_7172<Double> method_42473() { return gamma; }
    public class_7172<Integer> method_41808() { return fov; }
    public int method_38521() { return viewDistance.method_41753(); }
}
