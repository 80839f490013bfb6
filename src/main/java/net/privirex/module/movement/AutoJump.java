package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;

/** Automatically jumps as soon as you land. */
public class AutoJump extends Module {

    private final BooleanSetting onlyMoving = add(new BooleanSetting("Only Moving", true));

    public AutoJump() {
        super("AutoJump", "Jumps automatically every time you land.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (!mc.field_1724.method_24828() || mc.field_1724.method_5715() || mc.field_1724.method_5799()) return;
        if (onlyMoving.get() && mc.field_1724.field_3913.method_3128().method_35587() < 0.01f) return;
        mc.field_1724.method_6043();
    }
}
