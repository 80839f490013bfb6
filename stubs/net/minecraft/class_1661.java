/* Stand-in for Minecraft's PlayerInventory (intermediary class_1661): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Arrays;

/** Slots: 0-8 hotbar, 9-35 main, 36-39 armour (feet, legs, chest, head), 40 offhand. */
public class class_1661 implements class_1263 {
    public final class_1657 field_7546; // player
    private final class_1799[] stacks = new class_1799[41];
    private int selected;

    public class_1661(class_1657 player) {
        field_7546 = player;
        Arrays.fill(stacks, class_1799.field_8037);
    }

    @Override public int method_5439() { return stacks.length; }
    @Override public class_1799 method_5438(int slot) { return slot >= 0 && slot < stacks.length ? stacks[slot] : class_1799.field_8037; }
    @Override public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack == null ? class_1799.field_8037 : stack; }

    public int method_67532() { return selected; }
    public void method_61496(int slot) { if (slot >= 0 && slot < 9) selected = slot; }
    public class_1799 method_7391() { return stacks[selected]; }
    public int method_18861(class_1792 item) {
        int n = 0;
        for (class_1799 s : stacks) if (s.method_31574(item)) n += s.method_7947();
        return n;
    }
    /** First empty slot of 0-35, else -1. */
    public int method_7376() {
        for (int i = 0; i < 36; i++) if (stacks[i].method_7960()) return i;
        return -1;
    }
    /** insertStack: merges into equal stacks, then the first empty slot (0-35); false when some is left. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 s = stacks[i];
            if (!s.method_7960() && class_1799.method_31577(s, stack)) {
                int move = Math.min(stack.method_7947(), s.method_7914() - s.method_7947());
                s.method_7933(move);
                stack.method_7934(move);
            }
        }
        if (!stack.method_7960()) {
            int e = method_7376();
            if (e == -1) return false;
            stacks[e] = stack.method_7972();
            stack.method_7939(0);
        }
        return true;
    }

    /** Inventory index of an equipment slot (main hand = the selected hotbar slot), -1 for others. */
    public int slotOf(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> selected;
            case field_6171 -> 40;
            case field_6166 -> 36;
            case field_6172 -> 37;
            case field_6174 -> 38;
            case field_6169 -> 39;
            default -> -1;
        };
    }
}
