/*
 * Holds on/off switches for several overlays. Other code calls hide with a function that picks one
 * switch; hide returns true only when the module is found, is enabled and that switch is on.
 */
package net.privirex.module.visuals;

import java.util.function.Function;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;

public class NoRender extends Module {
    public final BooleanSetting fire = add(new BooleanSetting("Fire Overlay", true));
    public final BooleanSetting pumpkin = add(new BooleanSetting("Pumpkin Blur", true));
    public final BooleanSetting totem = add(new BooleanSetting("Totem Animation", false));
    public final BooleanSetting nausea = add(new BooleanSetting("Nausea & Portal", true));
    public final BooleanSetting vignette = add(new BooleanSetting("Vignette", false));

    public NoRender() {
        super("NoRender", "Hides fire, pumpkin blur, totem animation and other overlays.", Category.VISUALS);
    }

    /** True if the NoRender module is on and the relevant sub-setting is on. */
    public static boolean hide(Function<NoRender, BooleanSetting> which) {
        // Returns false while PriviRex.modules is still null, instead of failing on the lookup.
        if (PriviRex.modules == null) return false;
        NoRender nr = PriviRex.modules.get(NoRender.class);
        return nr != null && nr.isEnabled() && which.apply(nr).get();
    }
}
