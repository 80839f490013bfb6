package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_1268;
import net.minecraft.class_1753;

/**
 * Fires your bow on its own: it releases once the bow has charged for the set number of
 * ticks and draws again while the use key is held.
 */
public class BowSpam extends Module {

    private final NumberSetting charge = add(new NumberSetting("Charge Ticks", 4, 3, 20, 1));

    public BowSpam() {
        super("BowSpam", "Fires your bow automatically while you hold right click.", Category.COMBAT);
    }

    @Override
    public void onTick() {
        if (!mc.field_1724.method_6115()) return;
        if (!(mc.field_1724.method_6030().method_7909() instanceof class_1753)) return;
        if (mc.field_1724.method_6048() >= charge.getInt()) {
            // release the shot, then start drawing the next one
            mc.field_1761.method_2897(mc.field_1724);
            if (mc.field_1690.field_1904.method_1434()) {
                mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
            }
        }
    }
}
