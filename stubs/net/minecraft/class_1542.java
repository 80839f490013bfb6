/* Stand-in for Minecraft's ItemEntity (intermediary class_1542): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1542 extends class_1297 {
    private class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(world);
        this.stack = stack;
        name = "Item";
        dimensions(0.25f, 0.25f, 0.2125f);
        method_5808(x, y, z, 0, 0);
    }

    public class_1799 method_6983() { return stack; }
    public void method_6979(class_1799 stack) { this.stack = stack; }
}
