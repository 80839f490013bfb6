/* Stand-in for Minecraft's AbstractFurnaceScreenHandler (intermediary class_1720): plain state for the Evade mod to run on. */
package net.minecraft;

/** Slots: 0 input, 1 fuel, 2 output, 3-29 player main, 30-38 hotbar. */
public class class_1720 extends class_1703 {
    private final class_1263 inventory;

    public class_1720(int syncId, class_1661 playerInventory) { this(syncId, playerInventory, new class_1277(3)); }
    public class_1720(int syncId, class_1661 playerInventory, class_1263 inventory) {
        super(syncId, playerInventory);
        this.inventory = inventory;
        method_7621(new class_1735(inventory, 0));
        method_7621(new class_1735(inventory, 1));
        method_7621(new class_1735(inventory, 2, s -> false));
        addPlayerSlots();
    }

    public class_1263 inventory() { return inventory; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        if (index < 3) return moveOut(index, 3, 39, index == 2);
        // From the player's slots: into the input slot, else between main inventory and hotbar.
        if (method_7611(0).method_7677().method_7960() || class_1799.method_31577(method_7611(0).method_7677(), method_7611(index).method_7677()))
            return moveOut(index, 0, 1, false);
        return index < 30 ? moveOut(index, 30, 39, false) : moveOut(index, 3, 30, false);
    }
}
