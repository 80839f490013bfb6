/* Stand-in for Minecraft's UpdateSelectedSlotC2SPacket (intermediary class_2868): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_2868(int method_12442) implements class_2596<Object> {}
