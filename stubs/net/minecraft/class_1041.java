/* Stand-in for Minecraft's Window (intermediary class_1041): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.system.MemoryUtil;

/**
 * A real GLFW window (X11 when DISPLAY is set, GLFW's null platform otherwise; no client API: the
 * draw context paints into an image). Its callbacks call the public on* methods, which tests may call too.
 */
public class class_1041 {
    private static boolean glfwReady;
    private final long handle;
    private int width, height;
    private double scaleFactor = 1;
    /** Keys held down through {@link #onKey}; the null platform cannot report them through glfwGetKey. */
    private final Set<Integer> pressedKeys = ConcurrentHashMap.newKeySet();

    public class_1041(int width, int height) {
        this.width = width;
        this.height = height;
        initGlfw();
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(width, height, "Evade", MemoryUtil.NULL, MemoryUtil.NULL);
        if (handle == MemoryUtil.NULL) throw new IllegalStateException("GLFW could not create the window");
        GLFW.glfwSetKeyCallback(handle, (w, key, scancode, action, mods) -> onKey(key, scancode, action, mods));
        GLFW.glfwSetCharCallback(handle, (w, codepoint) -> onChar(codepoint));
        GLFW.glfwSetMouseButtonCallback(handle, (w, button, action, mods) -> onMouseButton(button, action, mods));
        GLFW.glfwSetCursorPosCallback(handle, (w, x, y) -> onCursorPos(x, y));
        GLFW.glfwSetScrollCallback(handle, (w, h, v) -> onScroll(h, v));
        GLFW.glfwSetFramebufferSizeCallback(handle, (w, fw, fh) -> { if (fw > 0 && fh > 0) { this.width = fw; this.height = fh; } });
        method_15997(autoScale(width, height));
    }

    private static synchronized void initGlfw() {
        if (glfwReady) return;
        String display = System.getenv("DISPLAY");
        boolean x11 = display != null && !display.isEmpty();
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, x11 ? GLFW.GLFW_PLATFORM_X11 : GLFW.GLFW_PLATFORM_NULL);
        if (!GLFW.glfwInit()) { // no X server after all: the null platform
            GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
            if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        }
        glfwReady = true;
    }

    /** The game's "auto" GUI scale: the largest that keeps at least 320x240 scaled pixels. */
    private static int autoScale(int w, int h) {
        int s = 1;
        while (w / (s + 1) >= 320 && h / (s + 1) >= 240) s++;
        return s;
    }

    public long method_4490() { return handle; }
    public int method_4489() { return width; }
    public int method_4506() { return height; }
    public int method_4486() { return (int) Math.ceil(width / scaleFactor); }
    public int method_4502() { return (int) Math.ceil(height / scaleFactor); }
    public double method_4495() { return scaleFactor; }
    public void method_15997(double scaleFactor) { this.scaleFactor = scaleFactor; }

    /** Resizes the window (GLFW's window and the size the game reads) and picks the auto GUI scale again. */
    public void setSize(int width, int height) {
        GLFW.glfwSetWindowSize(handle, width, height);
        this.width = width;
        this.height = height;
        method_15997(autoScale(width, height));
    }

    public boolean isKeyDown(int key) { return pressedKeys.contains(key); }

    // ---- input, as the GLFW callbacks deliver it ----

    /** A key event (GLFW_PRESS, GLFW_REPEAT, GLFW_RELEASE): to the open screen, else to the key bindings. */
    public void onKey(int key, int scancode, int action, int mods) {
        if (action == GLFW.GLFW_RELEASE) pressedKeys.remove(key); else pressedKeys.add(key);
        class_310 mc = class_310.method_1551();
        if (mc == null) return;
        class_3675.class_306 k = class_3675.method_15985(key, scancode);
        if (action == GLFW.GLFW_RELEASE) { class_304.method_1416(k, false); return; }
        class_437 screen = mc.field_1755;
        if (screen != null) screen.method_25404(new class_11908(key, scancode, mods));
        else if (action == GLFW.GLFW_PRESS) { class_304.method_1416(k, true); class_304.method_1420(k); }
    }

    /** A typed character: to the open screen. */
    public void onChar(int codepoint) {
        class_310 mc = class_310.method_1551();
        if (mc != null && mc.field_1755 != null) mc.field_1755.method_25400(new class_11905(codepoint, 0));
    }

    public void onMouseButton(int button, int action, int mods) {
        class_310 mc = class_310.method_1551();
        if (mc != null) mc.field_1729.onMouseButton(button, action, mods);
    }

    /** Cursor position in window pixels. */
    public void onCursorPos(double x, double y) {
        class_310 mc = class_310.method_1551();
        if (mc != null) mc.field_1729.onCursorPos(x, y);
    }

    public void onScroll(double horizontal, double vertical) {
        class_310 mc = class_310.method_1551();
        if (mc != null) mc.field_1729.method_1598(handle, horizontal, vertical);
    }

    public void close() {
        GLFW.glfwDestroyWindow(handle);
    }
}
