package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_238;
import net.minecraft.class_241;

/**
 * Steps up onto a block instead of jumping: when walking into a wall on the ground, lifts the
 * player by the lowest half-block height (up to Height) at which the way ahead is free.
 */
public class Step extends Module {
    private final NumberSetting height = add(new NumberSetting("Height", 1.0, 0.5, 2.5, 0.5));

    public Step() {
        super("Step", "Walk up full blocks without jumping.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (!mc.field_1724.method_24828() || !mc.field_1724.field_5976 || mc.field_1724.method_5799()
                || mc.field_1724.method_5715() || mc.field_1690.field_1903.method_1434()) return;
        class_241 in = mc.field_1724.field_3913.method_3128();
        double forward = in.field_1342, strafe = in.field_1343;
        double len = Math.sqrt(forward * forward + strafe * strafe);
        if (len < 0.01) return;
        // a 0.1 block probe in the walking direction
        double yaw = Math.toRadians(mc.field_1724.method_36454());
        double dx = (-Math.sin(yaw) * forward + Math.cos(yaw) * strafe) / len * 0.1;
        double dz = (Math.cos(yaw) * forward + Math.sin(yaw) * strafe) / len * 0.1;

        // narrowed a little so the floor and walls merely touched don't count
        class_238 box = mc.field_1724.method_5829().method_1011(0.01);
        if (mc.field_1687.method_8587(mc.field_1724, box.method_989(dx, 0, dz))) return; // nothing ahead
        for (double h = 0.5; h <= height.get() + 1e-6; h += 0.5) {
            if (!mc.field_1687.method_8587(mc.field_1724, box.method_989(0, h, 0))) return; // ceiling
            if (mc.field_1687.method_8587(mc.field_1724, box.method_989(dx, h, dz))) {
                mc.field_1724.method_5814(mc.field_1724.method_23317(), mc.field_1724.method_23318() + h,
                        mc.field_1724.method_23321());
                return;
            }
        }
    }

    @Override
    public String getSuffix() {
        return height.display();
    }
}
