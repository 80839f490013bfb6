/* Stand-in for Minecraft's FallingBlock (intermediary class_2346): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2346 extends class_2248 {
    public class_2346(float hardness, class_2769<?>... properties) { super(hardness, 0, properties); }
}
