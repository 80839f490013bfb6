/* Stand-in for Minecraft's DebugHud (intermediary class_340): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_340 {
    public boolean shown; // the F3 screen

    public boolean method_53536() { return shown; }
}
