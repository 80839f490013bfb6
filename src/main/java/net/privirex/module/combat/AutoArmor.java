package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Puts on the best armour piece from the inventory in each empty or worse armour slot, one
 * piece per step. Pieces are scored by their armour and toughness modifiers.
 */
public class AutoArmor extends Module {
    /** Head, chest, legs, feet: player screen handler slots 5-8. */
    private static final class_1304[] SLOTS = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    private final NumberSetting delay = add(new NumberSetting("Delay Ticks", 2, 0, 10, 1));
    private final BooleanSetting keepElytra = add(new BooleanSetting("Keep Elytra", true));
    private int wait;

    public AutoArmor() {
        super("AutoArmor", "Puts on your best armour automatically.", Category.PVP);
    }

    @Override
    public void onTick() {
        if (wait > 0) { wait--; return; }
        if (!InvUtil.canClick()) return;

        for (int i = 0; i < SLOTS.length; i++) {
            class_1799 worn = mc.field_1724.method_6118(SLOTS[i]);
            if (keepElytra.get() && worn.method_31574(class_1802.field_8833)) continue;
            int best = -1;
            double bestScore = worn.method_7960() ? 0 : score(worn);
            for (int j = 0; j < 36; j++) {
                class_1799 s = mc.field_1724.method_31548().method_5438(j);
                class_10192 eq = s.method_58694(class_9334.field_54196);
                if (eq == null || eq.comp_3174() != SLOTS[i]) continue;
                double score = score(s);
                if (score > bestScore) { bestScore = score; best = j; }
            }
            if (best == -1) continue;

            int from = InvUtil.toHandlerSlot(best);
            if (worn.method_7960()) {
                InvUtil.quickMove(from);
            } else {
                // swap through the cursor: pick the new piece up, trade it for the worn one, put that back
                int sync = mc.field_1724.field_7498.field_7763;
                mc.field_1761.method_2906(sync, from, 0, class_1713.field_7790, mc.field_1724);
                mc.field_1761.method_2906(sync, 5 + i, 0, class_1713.field_7790, mc.field_1724);
                mc.field_1761.method_2906(sync, from, 0, class_1713.field_7790, mc.field_1724);
            }
            wait = delay.getInt();
            return;
        }
    }

    static double score(class_1799 s) {
        double total = 0;
        class_9285 mods = s.method_58695(class_9334.field_49636, class_9285.field_49326);
        for (class_9285.class_9287 e : mods.comp_2393()) {
            if (e.comp_2395().equals(class_5134.field_23724)) total += e.comp_2396().comp_2449() * 10;
            if (e.comp_2395().equals(class_5134.field_23725)) total += e.comp_2396().comp_2449() * 4;
        }
        return total;
    }
}
