package net.privirex.module.world;

import net.privirex.mixin.MinecraftClientCooldownAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;

/**
 * Clears the item-use cooldown so blocks and items can be used every
 * tick.
 */
public class FastPlace extends Module {
    public FastPlace() {
        super("FastPlace", "No delay between placing blocks.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        ((MinecraftClientCooldownAccessor) mc).evade$setItemUseCooldown(0);
    }
}
