/* Stand-in for Minecraft's WorldRenderer (intermediary class_761): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_761 {
    public int terrainUpdates; // how often a terrain rebuild was asked for

    public void method_3292() { terrainUpdates++; }
}
