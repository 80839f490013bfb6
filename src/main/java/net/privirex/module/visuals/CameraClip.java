package net.privirex.module.visuals;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;

/** Lets the third-person camera pass through walls. */
public class CameraClip extends Module {

    private final NumberSetting distance = add(new NumberSetting("Distance", 4, 1, 20, 0.5));

    public CameraClip() {
        super("CameraClip", "Third-person camera passes through walls.", Category.VISUALS);
    }

    /** Configured camera distance, or -1 when the module is off. */
    public static float distance() {
        if (PriviRex.modules == null) return -1f;
        var c = PriviRex.modules.get(CameraClip.class);
        return (c != null && c.isEnabled()) ? c.distance.getFloat() : -1f;
    }
}
