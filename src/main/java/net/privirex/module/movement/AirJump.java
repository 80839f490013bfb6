package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.ModeSetting;

public class AirJump extends Module {
    private final ModeSetting mode = add(new ModeSetting("Mode", "Press", "Press", "Hold"));
    private boolean wasDown;

    public AirJump() {
        super("AirJump", "Jump in mid-air.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        boolean down = mc.field_1690.field_1903.method_1434();
        if (!mc.field_1724.method_24828() && !mc.field_1724.method_5799() && !mc.field_1724.method_6101()) {
            boolean jump = mode.is("Hold") ? down : (down && !wasDown);
            if (jump) mc.field_1724.method_6043();
        }
        wasDown = down;
    }

    @Override
    public String getSuffix() {
        return mode.get();
    }
}
