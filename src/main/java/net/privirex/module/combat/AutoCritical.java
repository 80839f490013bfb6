package net.privirex.module.combat;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.module.ModuleManager;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2828;
import net.minecraft.class_2848;
import net.minecraft.class_3966;

/** Forces attacks to land as critical hits via a jump or a small movement packet. */
public class AutoCritical extends Module {

    private final ModeSetting mode = add(new ModeSetting("Mode", "Jump", "Jump", "Packet"));
    private final BooleanSetting onlyWhenReady = add(new BooleanSetting("Only When Ready", true));
    private final BooleanSetting stopSprint = add(new BooleanSetting("Stop Sprint", true));

    public AutoCritical() {
        super("AutoCritical", "Turns your hits into critical hits.", Category.COMBAT);
    }

    @Override
    public void onTick() {
        if (!mode.is("Jump") || !canCritHere() || !mc.field_1724.method_24828()) return;

        // Auto-jump so that the attack happens while falling.
        if (mc.field_1765 instanceof class_3966 hit
                && hit.method_17782() instanceof class_1309) {
            // Only jump when the player wants to hit (attack key or an active attacking module).
            boolean intendsToHit = mc.field_1690.field_1886.method_1434()
                    || attackerModuleActive();
            if (!intendsToHit) return;
            if (onlyWhenReady.get() && mc.field_1724.method_7261(0.0f) < 0.55f) return;
            mc.field_1724.method_6043();
        }
    }

    @Override
    public void onAttack(class_1297 target) {
        if (!(target instanceof class_1309)) return;
        if (stopSprint.get() && mc.field_1724.method_5624()) {
            mc.method_1562().method_52787(
                    new class_2848(mc.field_1724, class_2848.class_2849.field_12985));
            mc.field_1724.method_5728(false);
        }
        // Packet mode: send a small fake hop before the attack packet.
        if (mode.is("Packet") && mc.field_1724.method_24828() && canCritHere()) {
            double x = mc.field_1724.method_23317(), y = mc.field_1724.method_23318(), z = mc.field_1724.method_23321();
            boolean horizontalCollision = mc.field_1724.field_5976;
            mc.method_1562().method_52787(new class_2828.class_2829(x, y + 0.0625, z, false, horizontalCollision));
            mc.method_1562().method_52787(new class_2828.class_2829(x, y, z, false, horizontalCollision));
        }
    }

    /**
     * @return whether an attack should be allowed. In Jump mode an attack executed while standing
     *         on the ground can never be critical, so it is held back until the player is falling.
     */
    public boolean allowAttack() {
        if (!isEnabled() || !mode.is("Jump") || !canCritHere()) return true;
        if (mc.field_1724.method_24828()) return false;
        // Require downward motion and a non-zero fall distance.
        return mc.field_1724.method_18798().field_1351 < -0.05 && mc.field_1724.field_6017 > 0.0;
    }

    private boolean canCritHere() {
        return !mc.field_1724.method_5799()
                && !mc.field_1724.method_5771()
                && !mc.field_1724.method_6101()
                && !mc.field_1724.method_5765()
                && !mc.field_1724.method_6059(class_1294.field_5919)
                && !mc.field_1724.method_31549().field_7479
                && !mc.field_1724.method_6128();
    }

    private boolean attackerModuleActive() {
        ModuleManager modules = PriviRex.modules;
        TriggerBot tb = modules.get(TriggerBot.class);
        AutoClicker ac = modules.get(AutoClicker.class);
        return (tb != null && tb.isEnabled() && tb.wouldAttack())
                || (ac != null && ac.isEnabled() && mc.field_1690.field_1886.method_1434());
    }

    @Override
    public String getSuffix() { return mode.get(); }

    /** Convenience for other modules that check this before attacking. */
    public static boolean allow() {
        AutoCritical ac = PriviRex.modules.get(AutoCritical.class);
        return ac == null || ac.allowAttack();
    }
}
