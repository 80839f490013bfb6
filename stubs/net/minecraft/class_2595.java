/* Stand-in for Minecraft's ChestBlockEntity (intermediary class_2595): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2595 extends class_2586 {
    public class_2595(class_2338 pos, class_2680 state) { super(pos, state); }
}
