/* Stand-in for Minecraft's MobSpawnerBlockEntity (intermediary class_2636): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2636 extends class_2586 {
    public class_2636(class_2338 pos, class_2680 state) { super(pos, state); }
}
