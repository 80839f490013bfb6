package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1844;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

/** Throws splash healing and buff potions. */
public class AutoPot extends Module {

    private final NumberSetting health = add(new NumberSetting("Health", 12, 2, 19, 1));
    private final NumberSetting delay = add(new NumberSetting("Delay ms", 450, 100, 2000, 50));
    private final BooleanSetting regen = add(new BooleanSetting("Use Regen", true));
    private final BooleanSetting strength = add(new BooleanSetting("Strength", true));
    private final BooleanSetting speed = add(new BooleanSetting("Speed", true));
    private final BooleanSetting fireRes = add(new BooleanSetting("Fire Res", true));
    private final NumberSetting rebuff = add(new NumberSetting("Rebuff Secs", 3, 0, 30, 1));
    private final BooleanSetting refill = add(new BooleanSetting("Refill Hotbar", true));
    private final BooleanSetting onGround = add(new BooleanSetting("Ground Only", true));
    private final BooleanSetting pauseEating = add(new BooleanSetting("Pause Eating", true));

    private long lastThrow;

    public AutoPot() {
        super("AutoPot", "Throws healing and buff splash potions automatically.", Category.PVP);
    }

    @Override
    public void onTick() {
        if (System.currentTimeMillis() - lastThrow < delay.get()) return;
        if (onGround.get() && !mc.field_1724.method_24828()) return;
        if (pauseEating.get() && mc.field_1724.method_6115()) return;
        if (mc.field_1755 != null) return;

        // Healing first when low, then buffs in a fixed order.
        if (mc.field_1724.method_6032() <= health.get()) {
            if (throwPotion(class_1294.field_5915)) return;
            if (regen.get() && !mc.field_1724.method_6059(class_1294.field_5924)
                    && throwPotion(class_1294.field_5924)) return;
        }
        if (strength.get() && needsBuff(class_1294.field_5910)
                && throwPotion(class_1294.field_5910)) return;
        if (speed.get() && needsBuff(class_1294.field_5904)
                && throwPotion(class_1294.field_5904)) return;
        if (fireRes.get() && (mc.field_1724.method_5809() || mc.field_1724.method_5771())
                && needsBuff(class_1294.field_5918)) {
            throwPotion(class_1294.field_5918);
        }
    }

    private boolean needsBuff(class_6880<class_1291> effect) {
        class_1293 active = mc.field_1724.method_6112(effect);
        return active == null || active.method_5584() <= rebuff.get() * 20;
    }

    private boolean throwPotion(class_6880<class_1291> effect) {
        int slot = InvUtil.ensureInHotbar(s -> isSplashWith(s, effect), refill.get());
        if (slot == -1) return false;
        // Throw straight down.
        InvUtil.useHotbarItem(slot, 90f);
        lastThrow = System.currentTimeMillis();
        return true;
    }

    static boolean isSplashWith(class_1799 stack,
                                       class_6880<class_1291> effect) {
        if (!stack.method_31574(class_1802.field_8436)) return false;
        class_1844 contents = stack.method_58694(class_9334.field_49651);
        if (contents == null) return false;
        for (class_1293 e : contents.method_57397()) {
            if (e.method_5579().comp_349() == effect.comp_349()) return true;
        }
        return false;
    }

    @Override
    public String getSuffix() {
        if (mc.field_1724 == null) return null;
        return String.valueOf(InvUtil.count(
                s -> isSplashWith(s, class_1294.field_5915)));
    }
}
