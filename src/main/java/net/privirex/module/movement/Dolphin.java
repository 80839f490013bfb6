package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.minecraft.class_243;

public class Dolphin extends Module {
    public Dolphin() {
        super("Dolphin", "Stay at the water's surface while swimming.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (!mc.field_1724.method_5799() || mc.field_1724.method_5715()
            || mc.field_1690.field_1832.method_1434()) return;
        class_243 vel = mc.field_1724.method_18798();
        mc.field_1724.method_18800(vel.field_1352, Math.max(vel.field_1351, 0.04), vel.field_1350);
    }
}
