package net.privirex.module.world;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.minecraft.class_239;

/**
 * Holds the attack key while the crosshair is on a block and no screen
 * is open.
 */
public class AutoMine extends Module {
    public AutoMine() {
        super("AutoMine", "Keeps mining the block you look at.", Category.WORLD);
    }

    @Override
    public void onTick() {
        boolean aim = mc.field_1755 == null && mc.field_1765 != null
                && mc.field_1765.method_17783() == class_239.class_240.field_1332;
        mc.field_1690.field_1886.method_23481(aim);
    }

    @Override
    protected void onDisable() {
        mc.field_1690.field_1886.method_23481(false);
    }
}
