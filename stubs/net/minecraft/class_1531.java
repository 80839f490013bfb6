/* Stand-in for Minecraft's ArmorStandEntity (intermediary class_1531): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1531 extends class_1309 {
    public class_1531(class_1937 world, double x, double y, double z) {
        super(world);
        name = "Armor Stand";
        dimensions(0.5f, 1.975f, 1.7775f);
        method_5808(x, y, z, 0, 0);
    }
}
