/* Stand-in for Minecraft's EnderChestBlockEntity (intermediary class_2611): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2611 extends class_2586 {
    public class_2611(class_2338 pos, class_2680 state) { super(pos, state); }
}
