/* Stand-in for Minecraft's WindChargeItem (intermediary class_9239): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_9239 extends class_1792 {
    public class_9239(class_1793 settings) { super(settings); }
}
