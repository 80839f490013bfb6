/* Stand-in for Minecraft's WorldTimeUpdateS2CPacket (intermediary class_2761): plain state for the Evade mod to run on. */
package net.minecraft;

/** time (world age), timeOfDay, whether the daylight cycle runs. */
public record class_2761(long comp_3285, long comp_3286, boolean comp_3287) implements class_2596<Object> {}
