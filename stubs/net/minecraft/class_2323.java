/* Stand-in for Minecraft's DoorBlock (intermediary class_2323): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2323 extends class_2248 {
    public class_2323(float hardness) { super(hardness, 0, class_2741.field_12481); }
}
