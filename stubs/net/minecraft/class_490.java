/* Stand-in for Minecraft's InventoryScreen (intermediary class_490): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_490 extends class_437 {
    public final class_1657 player;

    public class_490(class_1657 player) {
        super(class_2561.method_43471("container.crafting"));
        this.player = player;
    }
}
