/* Stand-in for Minecraft's AxeItem (intermediary class_1743): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1743 extends class_1792 {
    public class_1743(class_1793 settings) { super(settings); }
}
