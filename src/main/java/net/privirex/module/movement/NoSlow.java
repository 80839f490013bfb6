package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;

public class NoSlow extends Module {
    public final BooleanSetting items = add(new BooleanSetting("Using Items", true));
    public final BooleanSetting sprint = add(new BooleanSetting("Keep Sprint", true));

    public NoSlow() {
        super("NoSlow", "No slowdown while eating, blocking or using a bow.", Category.MOVEMENT);
    }
}
