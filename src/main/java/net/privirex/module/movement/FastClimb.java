package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_243;

/** Climb ladders and vines faster than vanilla. */
public class FastClimb extends Module {

    private final NumberSetting speed = add(new NumberSetting("Speed", 0.30, 0.12, 1.0, 0.02));

    public FastClimb() {
        super("FastClimb", "Climb ladders and vines faster.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (!mc.field_1724.method_6101()) return;
        // only while actually trying to go up
        boolean up = mc.field_1724.field_5976 || mc.field_1690.field_1903.method_1434();
        if (!up || mc.field_1690.field_1832.method_1434()) return;
        class_243 vel = mc.field_1724.method_18798();
        mc.field_1724.method_18800(vel.field_1352, speed.get(), vel.field_1350);
    }
}
