package net.privirex.module.mods;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.minecraft.class_241;

/** A press of the sprint key turns sprinting on or off; while on, the player sprints when moving forward. */
public class ToggleSprint extends Module {

    private boolean toggled, wasDown;

    public ToggleSprint() {
        super("ToggleSprint", "The sprint key toggles sprinting.", Category.MODS);
    }

    @Override
    public void onTick() {
        boolean down = mc.field_1690.field_1867.method_1434();
        if (down && !wasDown && mc.field_1755 == null) toggled = !toggled;
        wasDown = down;
        if (!toggled || mc.field_1724.method_5715() || mc.field_1724.field_5976
                || mc.field_1724.method_7344().method_7586() <= 6) return;
        class_241 in = mc.field_1724.field_3913.method_3128();
        if (in.field_1342 > 0.01) mc.field_1724.method_5728(true);
    }

    @Override
    protected void onDisable() { toggled = false; }

    @Override
    public String getSuffix() { return toggled ? "Toggled" : null; }
}
