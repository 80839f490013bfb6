/* Stand-in for Minecraft's GameVersion (intermediary class_6489): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_6489(class_6595 comp_4026) {} // data version
