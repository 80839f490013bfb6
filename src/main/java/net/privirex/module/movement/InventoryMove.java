package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_471;
import net.minecraft.class_7743;

/**
 * Move with movement keys while inventory-type screens are open (reads the raw
 * key state so the open screen does not capture and swallow the keys).
 */
public class InventoryMove extends Module {

    private final BooleanSetting sneak = add(new BooleanSetting("Sneak", false));

    public InventoryMove() {
        super("InventoryMove", "Walk around with your inventory or a chest open.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        class_437 screen = mc.field_1755;
        if (screen == null || screen instanceof class_408 || screen instanceof class_7743
            || screen instanceof class_471) return;

        class_304[] keys = {
            mc.field_1690.field_1894, mc.field_1690.field_1881, mc.field_1690.field_1913,
            mc.field_1690.field_1849, mc.field_1690.field_1903, mc.field_1690.field_1867
        };
        for (class_304 key : keys) update(key);
        if (sneak.get()) update(mc.field_1690.field_1832);
    }

    private void update(class_304 key) {
        class_3675.class_306 bound = class_3675.method_15981(key.method_1428());
        if (bound.method_1442() != class_3675.class_307.field_1668) return;
        key.method_23481(class_3675.method_15987(mc.method_22683(), bound.method_1444()));
    }
}
