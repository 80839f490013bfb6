/* Stand-in for Minecraft's EggItem (intermediary class_1771): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1771 extends class_1792 {
    public class_1771(class_1793 settings) { super(settings); }
}
