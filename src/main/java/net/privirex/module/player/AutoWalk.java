/*
 * Holds field_1894 down by calling method_23481(true) on every tick, renewing it each time, and
 * lets it go with false when disabled.
 */
package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;

/** Keeps the forward key held. */
public class AutoWalk extends Module {

    public AutoWalk() {
        super("AutoWalk", "Keeps walking forward.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        mc.field_1690.field_1894.method_23481(true);
    }

    @Override
    protected void onDisable() {
        mc.field_1690.field_1894.method_23481(false);
    }
}
