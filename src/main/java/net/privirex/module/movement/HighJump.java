package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;

public class HighJump extends Module {
    private final NumberSetting multiplier = add(new NumberSetting("Multiplier", 1.6, 1.1, 4.0, 0.1));

    public HighJump() {
        super("HighJump", "Jump higher.", Category.MOVEMENT);
    }

    /** Extra jump velocity factor. */
    public float multiplier() {
        return multiplier.getFloat();
    }
}
