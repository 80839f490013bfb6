/* Stand-in for Minecraft's ScreenHandler (intermediary class_1703): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Slots and a cursor stack; onSlotClick applies PICKUP, QUICK_MOVE, SWAP and THROW the way the game does. */
public abstract class class_1703 {
    /**
     * Holds the slots and cursor stack that clicks act on; PICKUP_ALL, CLONE and QUICK_CRAFT
     * clicks do nothing here, unlike the game, and stacks thrown from a slot or dropped from the
     * cursor just shrink or vanish rather than being spawned as item entities.
     */
    public final int field_7763; // syncId
    public final List<class_1735> field_7761 = new ArrayList<>(); // slots
    protected final class_1661 playerInventory;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(int syncId, class_1661 playerInventory) {
        this.field_7763 = syncId;
        this.playerInventory = playerInventory;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        return slot;
    }
    /** Adds the player's main inventory (9-35) then hotbar (0-8) slots. */
    protected void addPlayerSlots() {
        for (int i = 9; i < 36; i++) method_7621(new class_1735(playerInventory, i));
        for (int i = 0; i < 9; i++) method_7621(new class_1735(playerInventory, i));
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }
    public class_1799 method_34255() { return cursor; }
    public void method_34254(class_1799 stack) { cursor = stack == null ? class_1799.field_8037 : stack; }

    public void method_7593(int slotIndex, int button, class_1713 action, class_1657 player) {
        switch (action) {
            case field_7790 -> pickup(slotIndex, button);
            case field_7794 -> { if (slotIndex >= 0 && slotIndex < field_7761.size()) method_7601(player, slotIndex); }
            case field_7791 -> swap(slotIndex, button);
            case field_7795 -> {
                if (!cursor.method_7960() || slotIndex < 0) break;
                class_1799 s = method_7611(slotIndex).method_7677();
                if (!s.method_7960()) s.method_7934(button == 1 ? s.method_7947() : 1);
            }
            default -> {}
        }
    }

    private void pickup(int slotIndex, int button) {
        if (slotIndex == -999) { // outside: drop the cursor
            if (button == 0) cursor = class_1799.field_8037; else cursor.method_7934(1);
            return;
        }
        if (slotIndex < 0 || slotIndex >= field_7761.size()) return;
        class_1735 slot = method_7611(slotIndex);
        class_1799 s = slot.method_7677();
        if (cursor.method_7960()) {
            if (s.method_7960()) return;
            int take = button == 0 ? s.method_7947() : (s.method_7947() + 1) / 2;
            cursor = s.method_7971(take);
            if (s.method_7960()) slot.method_7673(class_1799.field_8037);
        } else if (slot.method_7680(cursor)) {
            if (s.method_7960()) {
                int put = button == 0 ? cursor.method_7947() : 1;
                slot.method_7673(cursor.method_7971(put));
            } else if (class_1799.method_31577(s, cursor)) {
                int put = Math.min(button == 0 ? cursor.method_7947() : 1, s.method_7914() - s.method_7947());
                s.method_7933(put);
                cursor.method_7934(put);
            } else if (cursor.method_7947() <= s.method_7914()) {
                slot.method_7673(cursor);
                cursor = s;
            }
        }
        if (cursor.method_7960()) cursor = class_1799.field_8037;
    }

    private void swap(int slotIndex, int button) {
        if (slotIndex < 0 || slotIndex >= field_7761.size() || !(button >= 0 && button < 9 || button == 40)) return;
        class_1735 slot = method_7611(slotIndex);
        class_1799 inSlot = slot.method_7677(), other = playerInventory.method_5438(button);
        if (!other.method_7960() && !slot.method_7680(other)) return;
        playerInventory.method_5447(button, inSlot);
        slot.method_7673(other);
    }

    /** quickMove (shift-click); returns what is left in the slot. */
    public abstract class_1799 method_7601(class_1657 player, int slot);

    /** insertItem: merges into equal stacks then fills empty accepting slots of [start, end). */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int k = 0; k < end - start && !stack.method_7960(); k++) {
                class_1735 slot = method_7611(fromLast ? end - 1 - k : start + k);
                class_1799 s = slot.method_7677();
                if (pass == 0 && !s.method_7960() && class_1799.method_31577(s, stack)) {
                    int put = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                    if (put > 0) { s.method_7933(put); stack.method_7934(put); moved = true; }
                } else if (pass == 1 && s.method_7960() && slot.method_7680(stack)) {
                    // An empty slot takes the whole remaining stack here, whereas the game caps
                    // the amount at the slot's maximum count.
                    slot.method_7673(stack.method_7971(stack.method_7947()));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** Moves the slot's whole stack into [start, end); empties the slot when all of it went. */
    protected class_1799 moveOut(int index, int start, int end, boolean fromLast) {
        class_1735 slot = method_7611(index);
        class_1799 s = slot.method_7677();
        if (s.method_7960()) return class_1799.field_8037;
        method_7616(s, start, end, fromLast);
        if (s.method_7960()) slot.method_7673(class_1799.field_8037);
        return slot.method_7677();
    }
}
