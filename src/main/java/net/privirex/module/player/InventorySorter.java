package net.privirex.module.player;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_490;
import net.minecraft.class_7923;

/** Sorts the main inventory by item id while the player inventory is open. */
public class InventorySorter extends Module {

    public InventorySorter() {
        super("InventorySorter", "Sorts your inventory when you open it.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        if (!(mc.field_1755 instanceof class_490) || !mc.field_1724.field_7512.method_34255().method_7960()) return;
        // at most one swap per tick
        class_1661 inv = mc.field_1724.method_31548();
        // desired order for slots 9..35 (main inventory)
        List<class_1799> want = new ArrayList<>();
        for (int i = 9; i < 36; i++) want.add(inv.method_5438(i));
        want.sort(Comparator.comparing((class_1799 s) -> s.method_7960())
                .thenComparing(s -> class_7923.field_41178.method_10221(s.method_7909()).method_12832())
                .thenComparing(s -> -s.method_7947()));
        for (int i = 9; i < 36; i++) {
            class_1799 cur = inv.method_5438(i);
            class_1799 target = want.get(i - 9);
            if (class_1799.method_7973(cur, target)) continue;
            // find the slot holding the target item, pull it here
            for (int j = i + 1; j < 36; j++) {
                if (class_1799.method_7973(inv.method_5438(j), target)) {
                    int sync = mc.field_1724.field_7498.field_7763;
                    mc.field_1761.method_2906(sync, j, 0, class_1713.field_7790, mc.field_1724);
                    mc.field_1761.method_2906(sync, i, 0, class_1713.field_7790, mc.field_1724);
                    if (!mc.field_1724.field_7512.method_34255().method_7960())
                        mc.field_1761.method_2906(sync, j, 0, class_1713.field_7790, mc.field_1724);
                    return;
                }
            }
            return;
        }
    }
}
