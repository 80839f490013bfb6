/* Stand-in for Minecraft's EndCrystalEntity (intermediary class_1511): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1511 extends class_1297 {
    public class_1511(class_1937 world, double x, double y, double z) {
        super(world);
        name = "End Crystal";
        dimensions(2f, 2f, 1.7f);
        method_5808(x, y, z, 0, 0);
    }
}
