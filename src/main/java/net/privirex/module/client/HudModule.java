package net.privirex.module.client;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;

/** Client HUD settings — the watermark and active-module array list. */
public class HudModule extends Module {
    public final BooleanSetting watermark = add(new BooleanSetting("Watermark", true));
    public final BooleanSetting arrayList = add(new BooleanSetting("Module List", true));
    public final ModeSetting colorMode = add(new ModeSetting("List Color",
            "Red Wave", "Red Wave", "Rainbow", "Static Red", "White"));
    /**
     * When on, the module list shows only Combat and Visuals modules.
     */
    public final BooleanSetting cheatsOnly = add(new BooleanSetting("Combat/Visuals Only", true));

    public HudModule() {
        super("Module List", "Watermark and active module list.", Category.HUD);
        // Hidden but always enabled, so the watermark and list settings remain active.
        setVisible(false);
        setEnabled(true);
    }
}
