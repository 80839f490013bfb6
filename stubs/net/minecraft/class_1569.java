/* Stand-in for Minecraft's Monster (intermediary class_1569): plain state for the Evade mod to run on. */
package net.minecraft;

public interface class_1569 {}
