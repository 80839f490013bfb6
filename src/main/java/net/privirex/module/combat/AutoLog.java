package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

/** Auto-logout when health drops too low or totems run out. The reason is shown as the disconnect message. */
public class AutoLog extends Module {

    private final NumberSetting health = add(new NumberSetting("Health", 6, 1, 19, 1));
    private final BooleanSetting noTotems = add(new BooleanSetting("No Totems Left", false));
    private final BooleanSetting playerNear = add(new BooleanSetting("Only If Player Near", false));

    public AutoLog() {
        super("AutoLog", "Disconnects you when you're about to die.", Category.SERVER);
    }

    @Override
    public void onTick() {
        float hp = mc.field_1724.method_6032() + mc.field_1724.method_6067();
        String reason = null;
        if (hp <= health.get()) {
            reason = "Health was " + Math.round(hp) + " (below " + health.getInt() + ")";
        } else if (noTotems.get() && InvUtil.count(
                s -> s.method_31574(class_1802.field_8288)) == 0) {
            reason = "Out of totems";
        }
        if (reason == null) return;

        if (playerNear.get()) {
            boolean near = mc.field_1687.method_18456().stream()
                    .anyMatch(p -> p != mc.field_1724 && mc.field_1724.method_5739(p) < 16);
            if (!near) return;
        }

        setEnabled(false);
        mc.method_1562().method_48296().method_10747(class_2561.method_43470("[Evade AutoLog] " + reason));
    }
}
