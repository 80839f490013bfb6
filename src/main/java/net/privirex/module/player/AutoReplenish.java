package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;

/** Tops up a hotbar stack from the same items in the main inventory when it runs low. */
public class AutoReplenish extends Module {

    private final NumberSetting threshold = add(new NumberSetting("Threshold", 8, 1, 63, 1));
    private final NumberSetting delay = add(new NumberSetting("Delay", 2, 0, 10, 1));
    private int wait;

    public AutoReplenish() {
        super("AutoReplenish", "Refills hotbar stacks that run low.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        if (wait > 0) { wait--; return; }
        if (!InvUtil.canClick()) return;
        class_1661 inv = mc.field_1724.method_31548();
        for (int i = 0; i < 9; i++) {
            class_1799 s = inv.method_5438(i);
            if (s.method_7960() || !s.method_7946() || s.method_7947() > threshold.get()
                    || s.method_7947() >= s.method_7914()) continue;
            for (int j = 9; j < 36; j++) {
                if (!class_1799.method_31577(inv.method_5438(j), s)) continue;
                // pick the spare stack up, drop it onto the hotbar stack, put any rest back
                int sync = mc.field_1724.field_7498.field_7763;
                mc.field_1761.method_2906(sync, j, 0, class_1713.field_7790, mc.field_1724);
                mc.field_1761.method_2906(sync, InvUtil.toHandlerSlot(i), 0, class_1713.field_7790, mc.field_1724);
                if (!mc.field_1724.field_7498.method_34255().method_7960())
                    mc.field_1761.method_2906(sync, j, 0, class_1713.field_7790, mc.field_1724);
                wait = delay.getInt();
                return;
            }
        }
    }
}
