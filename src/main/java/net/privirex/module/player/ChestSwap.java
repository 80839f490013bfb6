package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.util.InvUtil;
import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/** Swaps between chestplate and elytra in one click. */
public class ChestSwap extends Module {

    public ChestSwap() {
        super("ChestSwap", "Swaps between your chestplate and elytra.", Category.UTILITY);
    }

    @Override
    protected void onEnable() {
        swap();
        setEnabled(false); // one-shot action, then toggles off
    }

    public boolean swap() {
        if (!InvUtil.canClick()) return false;
        boolean wearingElytra = mc.field_1724.method_6118(class_1304.field_6174).method_31574(class_1802.field_8833);
        int best = -1;
        double bestScore = -1;
        for (int i = 0; i < 36; i++) { // main inventory only
            class_1799 s = mc.field_1724.method_31548().method_5438(i);
            double score;
            if (wearingElytra) {
                class_10192 eq = s.method_58694(class_9334.field_54196);
                if (eq == null || eq.comp_3174() != class_1304.field_6174 || s.method_31574(class_1802.field_8833)) continue;
                score = armor(s);
            } else {
                if (!s.method_31574(class_1802.field_8833)) continue;
                score = s.method_7936() - s.method_7919(); // prefer unworn elytra
            }
            if (score > bestScore) { bestScore = score; best = i; }
        }
        if (best == -1) return false;
        int sync = mc.field_1724.field_7498.field_7763;
        int from = InvUtil.toHandlerSlot(best);
        mc.field_1761.method_2906(sync, from, 0, class_1713.field_7790, mc.field_1724);
        mc.field_1761.method_2906(sync, 6, 0, class_1713.field_7790, mc.field_1724); // chest armor slot
        mc.field_1761.method_2906(sync, from, 0, class_1713.field_7790, mc.field_1724);
        return true;
    }

    private static double armor(class_1799 s) {
        double total = 0;
        class_9285 mods = s.method_58695(class_9334.field_49636, class_9285.field_49326);
        for (class_9285.class_9287 e : mods.comp_2393()) {
            if (e.comp_2395().equals(class_5134.field_23724)) total += e.comp_2396().comp_2449() * 10;
            if (e.comp_2395().equals(class_5134.field_23725)) total += e.comp_2396().comp_2449() * 4;
        }
        return total + 0.01;
    }
}
