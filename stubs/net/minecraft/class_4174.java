/* Stand-in for Minecraft's FoodComponent (intermediary class_4174): plain state for the Evade mod to run on. */
package net.minecraft;

/** nutrition, saturation, canAlwaysEat. */
public record class_4174(int comp_2491, float comp_2492, boolean comp_2493) {}
