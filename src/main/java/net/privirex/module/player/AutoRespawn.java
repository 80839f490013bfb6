/*
 * While field_1755 holds a class_418, every tick calls method_7331 on the player and then
 * method_1507 with null; on any other screen the tick does nothing.
 */
package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.minecraft.class_418;

/** Respawns as soon as the death screen opens. */
public class AutoRespawn extends Module {

    public AutoRespawn() {
        super("AutoRespawn", "Respawns you right after you die.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        if (!(mc.field_1755 instanceof class_418)) return;
        mc.field_1724.method_7331();
        mc.method_1507(null);
    }
}
