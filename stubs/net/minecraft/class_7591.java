/* Stand-in for Minecraft's MessageIndicator (intermediary class_7591): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_7591(int indicatorColor, String loggedName) {}
