/* Stand-in for Minecraft's EquippableComponent (intermediary class_10192): plain state for the Evade mod to run on. */
package net.minecraft;

/** The slot an item is worn in. */
public record class_10192(class_1304 comp_3174) {}
