/* Stand-in for Minecraft's TickManager (intermediary class_9094): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_9094 {
    public float tickRate = 20.0f;

    public float method_54748() { return tickRate; }
}
