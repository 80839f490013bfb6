/* Stand-in for Minecraft's EnderPearlItem (intermediary class_1776): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1776 extends class_1792 {
    public class_1776(class_1793 settings) { super(settings); }
}
