package net.privirex.module.world;

import net.privirex.mixin.InteractionManagerAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;

/**
 * Removes the block-breaking cooldown and optionally finishes a block
 * once its breaking progress reaches the set percentage.
 */
public class FastBreak extends Module {
    private final BooleanSetting noDelay = add(new BooleanSetting("No Delay", true));
    private final NumberSetting finishAt = add(new NumberSetting("Finish At %", 85, 50, 100, 5));

    public FastBreak() {
        super("FastBreak", "Mine blocks faster.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        InteractionManagerAccessor im = (InteractionManagerAccessor) mc.field_1761;
        if (noDelay.get()) im.evade$setBlockBreakingCooldown(0);
        if (finishAt.get() < 100 && im.evade$getBreakingProgress() >= finishAt.get() / 100)
            im.evade$setBreakingProgress(1f);
    }
}
