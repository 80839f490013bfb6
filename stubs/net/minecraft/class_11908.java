/* Stand-in for Minecraft's KeyInput (intermediary class_11908): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_11908(int comp_4795, int comp_4796, int comp_4797) {} // key, scancode, modifiers
