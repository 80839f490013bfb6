/* Stand-in for Minecraft's Mouse (intermediary class_312): plain state for the Evade mod to run on. */
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    private final class_310 field_1779;
    private double field_1795, field_1794; // cursor x, y (window pixels)
    private double field_1789, field_1787; // cursor delta since the last update
    private int field_1780 = -1; // button held for dragging
    private boolean field_1784 = true; // no position seen yet: the first one moves nothing

    public class_312(class_310 client) { this.field_1779 = client; }

    public double method_1603() { return field_1795; }
    public double method_1604() { return field_1794; }
    private double scaledX() { return field_1795 / field_1779.method_22683().method_4495(); }
    private double scaledY() { return field_1794 / field_1779.method_22683().method_4495(); }

    /** A mouse button: to the open screen (as a click at the scaled cursor), else to the key bindings. */
    public void onMouseButton(int button, int action, int mods) {
        boolean press = action == GLFW.GLFW_PRESS;
        class_437 screen = field_1779.field_1755;
        class_3675.class_306 key = class_3675.class_307.field_1672.method_1447(button);
        if (!press) class_304.method_1416(key, false);
        if (screen != null) {
            class_11909 click = new class_11909(scaledX(), scaledY(), button);
            if (press) { field_1780 = button; screen.method_25402(click, false); }
            else { field_1780 = -1; screen.method_25406(click); }
        } else if (press) {
            class_304.method_1416(key, true);
            class_304.method_1420(key);
        }
    }

    /** Cursor moves: a drag on the open screen while a button is held, else look movement for the next update. */
    public void onCursorPos(double x, double y) {
        class_437 screen = field_1779.field_1755;
        double scale = field_1779.method_22683().method_4495();
        double dx = field_1784 ? 0 : x - field_1795, dy = field_1784 ? 0 : y - field_1794;
        field_1784 = false;
        field_1795 = x;
        field_1794 = y;
        if (screen != null) {
            if (field_1780 != -1) screen.method_25403(new class_11909(scaledX(), scaledY(), field_1780), dx / scale, dy / scale);
        } else {
            field_1789 += dx;
            field_1787 += dy;
        }
    }

    /** Scroll: to the open screen, else it moves the hotbar selection. */
    public void method_1598(long window, double horizontal, double vertical) {
        class_437 screen = field_1779.field_1755;
        if (screen != null) screen.method_25401(scaledX(), scaledY(), horizontal, vertical);
        else if (field_1779.field_1724 != null && vertical != 0) {
            class_1661 inv = field_1779.field_1724.method_31548();
            inv.method_61496(Math.floorMod(inv.method_67532() - (int) Math.signum(vertical), 9));
        }
    }

    /** Turns the player by the cursor movement since the last update (while no screen is open). */
    public void method_1606(double timeDelta) {
        double dx = field_1789, dy = field_1787;
        field_1789 = 0;
        field_1787 = 0;
        if (field_1779.field_1755 == null && field_1779.field_1724 != null && (dx != 0 || dy != 0))
            field_1779.field_1724.method_5872(dx, dy);
    }
}
