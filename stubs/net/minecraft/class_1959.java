/* Stand-in for Minecraft's Biome (intermediary class_1959): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_1959 {
}
