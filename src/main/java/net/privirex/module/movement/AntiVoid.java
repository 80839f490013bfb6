package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_243;

public class AntiVoid extends Module {
    private final NumberSetting margin = add(new NumberSetting("Trigger Depth", 5.0, 1.0, 30.0, 1.0));

    public AntiVoid() {
        super("AntiVoid", "Stops you falling into the void.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (mc.field_1724.method_23318() < mc.field_1687.method_31607() + margin.get()
                && mc.field_1724.method_18798().field_1351 < 0) {
            class_243 vel = mc.field_1724.method_18798();
            mc.field_1724.method_18800(vel.field_1352, 0.8, vel.field_1350);
        }
    }
}
