package net.privirex.module.mods;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;

/** Reports a high gamma for the gamma option while enabled (SimpleOptionMixin). */
public class Fullbright extends Module {

    private final NumberSetting gamma = add(new NumberSetting("Gamma", 16, 1, 16, 0.5));

    public Fullbright() {
        super("Fullbright", "See in the dark.", Category.MODS);
    }

    public Double gamma() {
        return gamma.get();
    }
}
