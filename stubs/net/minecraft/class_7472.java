/* Stand-in for Minecraft's ChatMessageC2SPacket (intermediary class_7472): plain state for the Evade mod to run on. */
package net.minecraft;

/** The chat message text. */
public record class_7472(String comp_945) implements class_2596<Object> {}
