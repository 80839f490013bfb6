package net.privirex.util;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

/**
 * Edge-detected mouse-click history, polled from glfw while no screen is open.
 * Clicks expire after 1 s, so the deque sizes are the clicks per second.
 */
public final class ClickTracker {

    private static final Deque<Long> left = new ArrayDeque<>();
    private static final Deque<Long> right = new ArrayDeque<>();
    private static boolean leftDown, rightDown;

    private ClickTracker() {}

    /**
     * Must be called every tick; a press counts once on the up-to-down edge, and an open screen
     * reads as released.
     */
    public static void update() {
        class_310 mc = class_310.method_1551();
        long window = mc.method_22683().method_4490();
        long now = System.currentTimeMillis();

        boolean l = mc.field_1755 == null && GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS;
        boolean r = mc.field_1755 == null && GLFW.glfwGetMouseButton(window, GLFW.GLFW_MOUSE_BUTTON_RIGHT) == GLFW.GLFW_PRESS;
        if (l && !leftDown) left.add(now);
        if (r && !rightDown) right.add(now);
        leftDown = l;
        rightDown = r;

        while (!left.isEmpty() && now - left.peekFirst() > 1000) left.pollFirst();
        while (!right.isEmpty() && now - right.peekFirst() > 1000) right.pollFirst();
    }

    public static void recordLeft() {
        // Not edge-detected; a click also seen by update is counted twice.
        left.add(System.currentTimeMillis());
    }

    public static int leftCps() {
        return left.size();
    }

    public static int rightCps() {
        return right.size();
    }

    public static boolean leftDown() {
        return leftDown;
    }

    public static boolean rightDown() {
        return rightDown;
    }
}
