/* Stand-in for Minecraft's StairsBlock (intermediary class_2510): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2510 extends class_2248 {
    public class_2510(float hardness) { super(hardness, 0, class_2741.field_12481, class_2741.field_12518); }
}
