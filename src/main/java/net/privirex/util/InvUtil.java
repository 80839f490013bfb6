package net.privirex.util;

import java.util.function.Predicate;

import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_310;

/** Inventory/hotbar helpers. */
public final class InvUtil {

    /** Pseudo-index for the offhand, handler slot 45. */
    public static final int OFFHAND = 40;
    /**
     * All helpers assume a player and interaction manager exist.
     */
    private static final class_310 mc = class_310.method_1551();

    private InvUtil() {}

    /** First hotbar slot (0-8) satisfying pred, else -1. */
    public static int findHotbar(Predicate<class_1799> pred) {
        class_1661 inv = mc.field_1724.method_31548();
        for (int i = 0; i < 9; i++) if (pred.test(inv.method_5438(i))) return i;
        return -1;
    }

    /** First index satisfying pred, main inventory (9-35) before hotbar (0-8), else -1. */
    public static int findAnywhere(Predicate<class_1799> pred) {
        class_1661 inv = mc.field_1724.method_31548();
        // Main inventory first, so a hotbar index comes back only when nothing in 9-35 matches.
        for (int i = 9; i < 36; i++) if (pred.test(inv.method_5438(i))) return i;
        for (int i = 0; i < 9; i++) if (pred.test(inv.method_5438(i))) return i;
        return -1;
    }

    /** Total item count of stacks satisfying pred, offhand included. */
    public static int count(Predicate<class_1799> pred) {
        class_1661 inv = mc.field_1724.method_31548();
        int n = 0;
        for (int i = 0; i < 36; i++) {
            class_1799 s = inv.method_5438(i);
            // Adds stack sizes; an empty stack accepted by pred contributes 0.
            if (pred.test(s)) n += s.method_7947();
        }
        // The loop covers only 0-35, so the offhand is added separately; armor is not counted.
        class_1799 off = mc.field_1724.method_6079();
        if (pred.test(off)) n += off.method_7947();
        return n;
    }

    public static int findEmptyMain() {
        class_1661 inv = mc.field_1724.method_31548();
        // Only 9-35; the hotbar is never returned.
        for (int i = 9; i < 36; i++) if (inv.method_5438(i).method_7960()) return i;
        return -1;
    }

    /**
     * Converts an inventory index (0-35 main, 40 offhand) to a player-screen
     * handler slot for clicks: hotbar sits at 36-44, offhand at 45.
     */
    public static int toHandlerSlot(int invIndex) {
        // 0 -> 36 and 8 -> 44, 40 -> 45, and any other index is returned unchanged, so 9-35 keep
        // their number.
        if (invIndex < 9) return 36 + invIndex;
        if (invIndex == OFFHAND) return 45;
        return invIndex;
    }

    /** True when only the player's own inventory handler is open and the cursor is empty. */
    public static boolean canClick() {
        // Clicks target the player handler's sync id, so any other open handler or a held cursor
        // stack would misdirect them.
        return mc.field_1724.field_7512 == mc.field_1724.field_7498
                && mc.field_1724.field_7512.method_34255().method_7960();
    }

    /** Swaps an inventory slot with a hotbar slot (or the offhand, 40) via a vanilla SWAP click. */
    public static void swap(int invIndex, int hotbarOrOffhand) {
        // For a SWAP click the button argument is the hotbar index 0-8 or 40 for the offhand, not
        // a handler slot.
        mc.field_1761.method_2906(mc.field_1724.field_7498.field_7763,
                toHandlerSlot(invIndex), hotbarOrOffhand, class_1713.field_7791, mc.field_1724);
    }

    /** Shift-clicks a slot (quick move). */
    public static void quickMove(int handlerSlot) {
        // Takes a handler slot; convert inventory indices with toHandlerSlot first.
        mc.field_1761.method_2906(mc.field_1724.field_7498.field_7763,
                handlerSlot, 0, class_1713.field_7794, mc.field_1724);
    }

    /**
     * Uses whatever is in a hotbar slot through normal vanilla interaction.
     * Optionally pitches first, restoring after.
     */
    public static void useHotbarItem(int slot, Float pitch) {
        class_1661 inv = mc.field_1724.method_31548();
        int prevSlot = inv.method_67532();
        float prevPitch = mc.field_1724.method_36455();
        // Pitch and slot are changed only around the single interact call and restored right after
        // it.
        if (pitch != null) mc.field_1724.method_36457(pitch);
        inv.method_61496(slot);
        mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
        inv.method_61496(prevSlot);
        if (pitch != null) mc.field_1724.method_36457(prevPitch);
    }

    /**
     * Ensures a stack satisfying pred sits in the hotbar, swapping it in from
     * the main inventory when needed. Returns the hotbar slot, or -1.
     */
    public static int ensureInHotbar(Predicate<class_1799> pred, boolean refillIfMissing) {
        int slot = findHotbar(pred);
        if (slot != -1 || !refillIfMissing) return slot;
        // With no clicks possible this returns -1 even when the item is in the main inventory.
        if (!canClick()) return -1;
        int from = -1, target = -1;
        class_1661 inv = mc.field_1724.method_31548();
        // Only 9-35, since the hotbar was already searched.
        for (int i = 9; i < 36 && from == -1; i++) if (pred.test(inv.method_5438(i))) from = i;
        if (from == -1) return -1;
        for (int i = 0; i < 9 && target == -1; i++) if (inv.method_5438(i).method_7960()) target = i;
        // With no empty hotbar slot, slot 8's stack is swapped out to the main-inventory slot.
        if (target == -1) target = 8;
        swap(from, target);
        return target;
    }
}
