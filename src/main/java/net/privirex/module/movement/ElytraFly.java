package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_243;
import net.minecraft.class_2848;

/** Free flight while wearing an elytra (also auto-opens it). */
public class ElytraFly extends Module {

    private final NumberSetting speed = add(new NumberSetting("Speed", 1.6, 0.2, 5.0, 0.1));
    private final NumberSetting vertical = add(new NumberSetting("Vertical", 0.8, 0.1, 3.0, 0.1));
    private final BooleanSetting autoOpen = add(new BooleanSetting("Auto Open", true));

    public ElytraFly() {
        super("ElytraFly", "Fly freely while wearing an elytra.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (!mc.field_1724.method_6128()) {
            // open the elytra when falling
            if (autoOpen.get() && !mc.field_1724.method_24828()
                && mc.field_1724.method_18798().field_1351 < -0.1 && mc.field_1724.method_23668()) {
                mc.method_1562().method_52787(new class_2848(
                    mc.field_1724, class_2848.class_2849.field_12982));
            }
            return;
        }

        double spd = speed.get();
        double forward = (mc.field_1690.field_1894.method_1434() ? 1 : 0)
            - (mc.field_1690.field_1881.method_1434() ? 1 : 0);
        double strafe = (mc.field_1690.field_1913.method_1434() ? 1 : 0)
            - (mc.field_1690.field_1849.method_1434() ? 1 : 0);
        double upDown = (mc.field_1690.field_1903.method_1434() ? 1 : 0)
            - (mc.field_1690.field_1832.method_1434() ? 1 : 0);

        double yaw = Math.toRadians(mc.field_1724.method_36454());
        double x = (-Math.sin(yaw) * forward + Math.cos(yaw) * strafe) * spd;
        double z = (Math.cos(yaw) * forward + Math.sin(yaw) * strafe) * spd;
        // pure XZ control; vertical only via the Vertical setting (space/shift)
        mc.field_1724.method_18799(new class_243(x, upDown * vertical.get(), z));
    }
}
