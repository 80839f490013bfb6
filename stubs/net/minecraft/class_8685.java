/* Stand-in for Minecraft's SkinTextures (intermediary class_8685): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_8685(class_2960 texture) {}
