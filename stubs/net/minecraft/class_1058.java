/* Stand-in for Minecraft's Sprite (intermediary class_1058): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_1058(class_2960 id) {}
