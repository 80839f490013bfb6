package net.privirex.module.combat;

import java.util.concurrent.ThreadLocalRandom;

import net.privirex.mixin.MinecraftClientAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.Targets;
import net.minecraft.class_239;

/** Clicks at a randomized CPS within a min/max range. */
public class AutoClicker extends Module {

    private final NumberSetting minCps = add(new NumberSetting("Min CPS", 9, 1, 25, 1));
    private final NumberSetting maxCps = add(new NumberSetting("Max CPS", 13, 1, 25, 1));
    private final BooleanSetting left = add(new BooleanSetting("Left Click", true));
    private final BooleanSetting right = add(new BooleanSetting("Right Click", false));
    private final BooleanSetting smart = add(new BooleanSetting("Smart Cooldown", false));
    private final BooleanSetting weaponOnly = add(new BooleanSetting("Weapon Only", false));
    private final BooleanSetting breakBlocks = add(new BooleanSetting("Break Blocks", true));

    private long nextLeft, nextRight;

    public AutoClicker() {
        super("AutoClicker", "Clicks for you while holding a mouse button.", Category.COMBAT);
    }

    @Override
    public void onRender(RenderContext ctx) {
        if (mc.field_1755 != null) return;
        long now = System.currentTimeMillis();
        MinecraftClientAccessor client = (MinecraftClientAccessor) mc;

        if (left.get() && mc.field_1690.field_1886.method_1434() && now >= nextLeft && canLeftClick()
                && (!smart.get() || mc.field_1724.method_7261(0.0f) >= 0.9f)
                && AutoCritical.allow()) {
            client.evade$doAttack();
            nextLeft = now + nextDelay();
        }
        if (right.get() && mc.field_1690.field_1904.method_1434() && now >= nextRight && !mc.field_1724.method_6115()) {
            client.evade$doItemUse();
            nextRight = now + nextDelay();
        }
    }

    private boolean canLeftClick() {
        if (weaponOnly.get() && !Targets.isWeapon(mc.field_1724.method_6047())) return false;
        return !breakBlocks.get() || mc.field_1765 == null
                || mc.field_1765.method_17783() != class_239.class_240.field_1332;
    }

    /** Draws the CPS from a gaussian around the middle of the range, clamped to the range. */
    private long nextDelay() {
        int lo = Math.min(minCps.getInt(), maxCps.getInt());
        int hi = Math.max(minCps.getInt(), maxCps.getInt());
        ThreadLocalRandom r = ThreadLocalRandom.current();
        double mean = (lo + hi) / 2.0;
        double cps = mean + r.nextGaussian() * (hi - lo) / 4.0;
        cps = Math.max(lo, Math.min(hi, cps));
        long delay = Math.round(1000.0 / cps);
        if (r.nextInt(40) == 0) delay += r.nextInt(60, 140); // occasional longer pause
        return delay;
    }

    @Override
    public String getSuffix() { return minCps.getInt() + "-" + maxCps.getInt(); }
}
