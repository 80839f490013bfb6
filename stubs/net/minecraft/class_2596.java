/* Stand-in for Minecraft's Packet (intermediary class_2596): plain state for the Evade mod to run on. */
package net.minecraft;

public interface class_2596<T> {}
