/* Stand-in for Minecraft's PlayerScreenHandler (intermediary class_1723): plain state for the Evade mod to run on. */
package net.minecraft;

/** Slots: 0 craft result, 1-4 craft grid, 5-8 armour (head, chest, legs, feet), 9-35 main, 36-44 hotbar, 45 offhand. */
public class class_1723 extends class_1703 {
    private static final class_1304[] ARMOR = {class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};
    public final class_1277 craftingInventory = new class_1277(5);

    public class_1723(class_1661 inventory) {
        super(0, inventory);
        // The result slot refuses every insert, as in Minecraft, but here it shares one five-slot
        // inventory with the grid, where Minecraft keeps the craft result and the grid in separate
        // inventories.
        method_7621(new class_1735(craftingInventory, 0, s -> false));
        for (int i = 1; i < 5; i++) method_7621(new class_1735(craftingInventory, i));
        for (int i = 0; i < 4; i++) {
            class_1304 slot = ARMOR[i];
            method_7621(new class_1735(inventory, 39 - i, s -> slotFor(s) == slot));
        }
        addPlayerSlots();
        method_7621(new class_1735(inventory, 40));
    }

    static class_1304 slotFor(class_1799 s) {
        class_10192 eq = s.method_58694(class_9334.field_54196);
        return eq == null ? class_1304.field_6173 : eq.comp_3174();
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 s = method_7611(index).method_7677();
        if (s.method_7960()) return class_1799.field_8037;
        class_1304 eq = slotFor(s);
        int armorSlot = switch (eq) {
            case field_6169 -> 5; case field_6174 -> 6; case field_6172 -> 7; case field_6166 -> 8; default -> -1;
        };
        if (index == 0) return moveOut(index, 9, 45, true);
        if (index < 9) return moveOut(index, 9, 45, false);
        if (armorSlot != -1 && method_7611(armorSlot).method_7677().method_7960()) return moveOut(index, armorSlot, armorSlot + 1, false);
        if (eq == class_1304.field_6171 && method_7611(45).method_7677().method_7960()) return moveOut(index, 45, 46, false);
        if (index < 36) return moveOut(index, 36, 45, false);
        if (index < 45) return moveOut(index, 9, 36, false);
        return moveOut(index, 9, 45, false);
    }
}
