/* Stand-in for Minecraft's Fog (intermediary class_9958; its component names are guesses): plain state for the Evade mod to run on. */
package net.minecraft;

/** Where the distance fog starts and where it hides everything, in blocks from the camera. */
public record class_9958(float comp_3009, float comp_3010) {}
