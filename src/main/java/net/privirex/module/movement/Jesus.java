package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.minecraft.class_243;

/** Walk on water and lava. */
public class Jesus extends Module {

    public Jesus() {
        super("Jesus", "Walk on water and lava.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if ((mc.field_1724.method_5799() || mc.field_1724.method_5771())
            && !mc.field_1724.method_5715() && !mc.field_1724.method_5869()) {
            class_243 vel = mc.field_1724.method_18798();
            mc.field_1724.method_18800(vel.field_1352, 0.11, vel.field_1350);
        }
    }
}
