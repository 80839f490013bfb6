/* Stand-in for Minecraft's HostileEntity (intermediary class_1588): plain state for the Evade mod to run on. */
package net.minecraft;

/** A plain hostile mob (a zombie's size) for a world to hold. */
public class class_1588 extends class_1309 implements class_1569 {
    public class_1588(class_1937 world) { super(world); name = "Zombie"; dimensions(0.6f, 1.95f, 1.74f); }
}
