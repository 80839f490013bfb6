package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_1656;
import net.minecraft.class_243;

public class Fly extends Module {
    private final ModeSetting mode = add(new ModeSetting("Mode", "Vanilla", "Vanilla", "Velocity"));
    private final NumberSetting speed = add(new NumberSetting("Speed", 1.0, 0.1, 5.0, 0.1));
    private final BooleanSetting antiKick = add(new BooleanSetting("Anti Kick", true));
    private int ticks;

    public Fly() {
        super("Fly", "Lets you fly in survival.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        ticks++;
        if (mode.is("Vanilla")) {
            mc.field_1724.method_31549().field_7479 = true;
            mc.field_1724.method_31549().method_7248(0.05f * speed.getFloat());
        } else {
            double spd = speed.get();
            double forward = (mc.field_1690.field_1894.method_1434() ? 1 : 0) - (mc.field_1690.field_1881.method_1434() ? 1 : 0);
            double strafe = (mc.field_1690.field_1913.method_1434() ? 1 : 0) - (mc.field_1690.field_1849.method_1434() ? 1 : 0);
            double upDown = (mc.field_1690.field_1903.method_1434() ? 1 : 0) - (mc.field_1690.field_1832.method_1434() ? 1 : 0);
            double yaw = Math.toRadians(mc.field_1724.method_36454());
            double x = (-Math.sin(yaw) * forward + Math.cos(yaw) * strafe) * spd;
            double z = (Math.cos(yaw) * forward + Math.sin(yaw) * strafe) * spd;
            mc.field_1724.method_18799(new class_243(x, upDown * spd * 0.5, z));
        }
        if (antiKick.get() && ticks % 40 == 0 && !mc.field_1724.method_24828()) {
            class_243 vel = mc.field_1724.method_18798();
            mc.field_1724.method_18800(vel.field_1352, Math.min(vel.field_1351, -0.04), vel.field_1350);
        }
    }

    @Override
    protected void onDisable() {
        class_1656 abilities = mc.field_1724.method_31549();
        abilities.method_7248(0.05f);
        if (!mc.field_1724.method_68878() && !mc.field_1724.method_7325()) {
            abilities.field_7479 = false;
        }
    }

    @Override
    public String getSuffix() {
        return mode.get();
    }
}
