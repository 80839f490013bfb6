/* Stand-in for Minecraft's AbstractFurnaceScreen (intermediary class_489): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_489<T> extends class_437 {
    public class_489(class_2561 title) { super(title); }
}
