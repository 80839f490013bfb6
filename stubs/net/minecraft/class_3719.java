/* Stand-in for Minecraft's BarrelBlockEntity (intermediary class_3719): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_3719 extends class_2586 {
    public class_3719(class_2338 pos, class_2680 state) { super(pos, state); }
}
