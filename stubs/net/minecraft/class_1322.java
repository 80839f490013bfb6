/* Stand-in for Minecraft's EntityAttributeModifier (intermediary class_1322): plain state for the Evade mod to run on. */
package net.minecraft;

/** id and value (added to the attribute). */
public record class_1322(class_2960 comp_2447, double comp_2449) {}
