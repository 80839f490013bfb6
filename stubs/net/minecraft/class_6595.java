/* Stand-in for Minecraft's SaveVersion (intermediary class_6595): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_6595(int comp_4038) {} // id
