/* Stand-in for Minecraft's GenericContainerScreenHandler (intermediary class_1707): plain state for the Evade mod to run on. */
package net.minecraft;

/** Slots: rows*9 container slots, then the player's main inventory and hotbar. */
public class class_1707 extends class_1703 {
    private final class_1263 inventory;
    private final int rows;

    public class_1707(int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(syncId, playerInventory);
        this.inventory = inventory;
        this.rows = rows;
        for (int i = 0; i < rows * 9; i++) method_7621(new class_1735(inventory, i));
        addPlayerSlots();
    }

    public class_1263 method_7629() { return inventory; }
    public int method_17388() { return rows; }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        int n = rows * 9;
        return index < n ? moveOut(index, n, field_7761.size(), true) : moveOut(index, 0, n, false);
    }
}
