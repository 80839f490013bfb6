package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_241;

/** Sets the horizontal velocity on the ground, toward the held movement keys. */
public class Speed extends Module {
    private final NumberSetting speed = add(new NumberSetting("Speed", 0.4, 0.1, 2.0, 0.05));

    public Speed() {
        super("Speed", "Move faster on the ground.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (!mc.field_1724.method_24828() || mc.field_1724.method_5715() || mc.field_1724.method_5799()) return;
        class_241 in = mc.field_1724.field_3913.method_3128();
        double forward = in.field_1342, strafe = in.field_1343;
        double len = Math.sqrt(forward * forward + strafe * strafe);
        if (len < 0.01) return;
        double yaw = Math.toRadians(mc.field_1724.method_36454());
        double spd = speed.get() / len;
        double x = (-Math.sin(yaw) * forward + Math.cos(yaw) * strafe) * spd;
        double z = (Math.cos(yaw) * forward + Math.sin(yaw) * strafe) * spd;
        mc.field_1724.method_18800(x, mc.field_1724.method_18798().field_1351, z);
    }
}
