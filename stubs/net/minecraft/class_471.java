/* Stand-in for Minecraft's AnvilScreen (intermediary class_471): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_471 extends class_437 {
    public class_471(class_2561 title) { super(title); }
}
