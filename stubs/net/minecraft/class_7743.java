/* Stand-in for Minecraft's AbstractSignEditScreen (intermediary class_7743): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_7743 extends class_437 {
    public class_7743(class_2561 title) { super(title); }
}
