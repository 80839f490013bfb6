/* Stand-in for Minecraft's FenceGateBlock (intermediary class_2349): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2349 extends class_2248 {
    public class_2349(float hardness) { super(hardness, 0, class_2741.field_12481); }
}
