package net.privirex.module.combat;

import java.util.concurrent.ThreadLocalRandom;

import net.privirex.mixin.MinecraftClientAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.Targets;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_3966;

/**
 * Attacks whatever the crosshair rests on, after a random delay. The attack goes through
 * the client's own attack method once the cooldown has reached a randomly rolled charge.
 */
public class TriggerBot extends Module {
    private final NumberSetting minDelay = add(new NumberSetting("Min Delay ms", 40, 0, 400, 5));
    private final NumberSetting maxDelay = add(new NumberSetting("Max Delay ms", 90, 0, 400, 5));
    private final NumberSetting charge = add(new NumberSetting("Charge %", 92, 50, 100, 1));
    private final BooleanSetting weaponOnly = add(new BooleanSetting("Weapon Only", true));
    private final BooleanSetting shieldCheck = add(new BooleanSetting("Shield Check", true));
    private final BooleanSetting pauseUsing = add(new BooleanSetting("Pause Using", true));
    private final BooleanSetting holdOnly = add(new BooleanSetting("Hold Attack", false));
    private final Targets targets = new Targets();
    private class_1297 seen;
    private long fireAt;
    private float chargeRoll = 0.92f;

    public TriggerBot() {
        super("TriggerBot", "Attacks automatically when aiming at a target.", Category.COMBAT);
        targets.addTo(this::add);
    }

    @Override
    public void onTick() {
        class_1297 target = currentTarget();
        if (target == null) {
            seen = null;
            return;
        }
        long now = System.currentTimeMillis();
        if (target != seen) {
            seen = target;
            fireAt = now + randomDelay();
        }
        if (now < fireAt) return;
        if (mc.field_1724.method_7261(0) < chargeRoll) return;
        if (!AutoCritical.allow()) return;

        ((MinecraftClientAccessor) mc).evade$doAttack();
        fireAt = now + randomDelay();
        chargeRoll = Math.min(1f, (float) (charge.get() / 100.0) + (float) ThreadLocalRandom.current().nextDouble(0, 0.05));
    }

    public boolean wouldAttack() {
        return mc.field_1724 != null && currentTarget() != null;
    }

    private class_1297 currentTarget() {
        if (mc.field_1755 != null) return null;
        if (holdOnly.get() && !mc.field_1690.field_1886.method_1434()) return null;
        if (pauseUsing.get() && mc.field_1724.method_6115()) return null;
        if (weaponOnly.get() && !Targets.isWeapon(mc.field_1724.method_6047())) return null;
        if (!(mc.field_1765 instanceof class_3966 hit)) return null;

        class_1297 e = hit.method_17782();
        if (!targets.isValid(e)) return null;
        boolean blocking = shieldCheck.get() && e instanceof class_1657 p
                && p.method_6039() && !(mc.field_1724.method_6047().method_7909() instanceof class_1743);
        if (blocking) return null;
        return e instanceof class_1309 ? e : null;
    }

    private long randomDelay() {
        int lo = (int) Math.min(minDelay.get(), maxDelay.get());
        int hi = (int) Math.max(minDelay.get(), maxDelay.get());
        return lo == hi ? lo : ThreadLocalRandom.current().nextInt(lo, hi + 1);
    }
}
