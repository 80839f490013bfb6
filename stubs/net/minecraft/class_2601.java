/* Stand-in for Minecraft's DispenserBlockEntity (intermediary class_2601): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2601 extends class_2586 {
    public class_2601(class_2338 pos, class_2680 state) { super(pos, state); }
}
