/*
 * onTick computes horizontal speed from the change in X and Z against field_6014 and field_5969,
 * ignoring Y. lines only formats the stored value, so it can lag by up to a tick.
 */
package net.privirex.module.hud;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;
import net.minecraft.class_746;

public class SpeedHud extends TextHudModule {
    private double speed;

    public SpeedHud() { super("Speed", "Horizontal speed in blocks per second.", 4, 248); }

    @Override
    public void onTick() {
        class_746 p = mc.field_1724;
        double dx = p.method_23317() - p.field_6014;
        double dz = p.method_23321() - p.field_5969;
        // Multiplying by 20 turns the per-tick distance into a per-second rate, so 0.2 blocks in
        // one tick shows "4.00 m/s".
        speed = Math.sqrt(dx * dx + dz * dz) * 20.0;
    }

    @Override
    protected List<String> lines(boolean preview) {
        return new ArrayList<>(List.of(String.format("%.2f m/s", speed)));
    }
}
