package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_243;

/**
 * Reduces the knockback you take. Each percentage is the fraction of the velocity change
 * that is kept: at 0 the change is dropped, at 100 it passes straight through.
 */
public class Velocity extends Module {
    private final NumberSetting horizontal = add(new NumberSetting("Horizontal %", 0, 0, 100, 5));
    private final NumberSetting vertical = add(new NumberSetting("Vertical %", 0, 0, 100, 5));

    public Velocity() {
        super("Velocity", "Reduces the knockback you take.", Category.COMBAT);
    }

    /** Scales the change from before to after by the configured fractions. */
    public class_243 filter(class_243 before, class_243 after) {
        double h = horizontal.get() / 100.0;
        double v = vertical.get() / 100.0;
        return new class_243(before.field_1352 + (after.field_1352 - before.field_1352) * h,
                before.field_1351 + (after.field_1351 - before.field_1351) * v,
                before.field_1350 + (after.field_1350 - before.field_1350) * h);
    }

    @Override
    public String getSuffix() {
        return horizontal.getInt() + "% " + vertical.getInt() + "%";
    }
}
