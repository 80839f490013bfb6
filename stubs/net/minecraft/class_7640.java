/* Stand-in for Minecraft's CommandExecutionC2SPacket (intermediary class_7640): plain state for the Evade mod to run on. */
package net.minecraft;

/** The command (without the leading slash). */
public record class_7640(String comp_808) implements class_2596<Object> {}
