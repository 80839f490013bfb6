package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.ModeSetting;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_3489;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

/**
 * Switches to your strongest weapon the moment you swing. Damage is computed from each
 * stack's attribute modifiers.
 */
public class AutoWeapon extends Module {

    private final ModeSetting prefer = add(new ModeSetting("Prefer", "Damage", "Damage", "Sword", "Axe"));

    public AutoWeapon() {
        super("AutoWeapon", "Switches to your best weapon when you attack.", Category.PVP);
    }

    @Override
    public void onAttack(class_1297 target) {
        boolean blocking = target instanceof class_1309 living && living.method_6039();
        int best = -1;
        double bestScore = -1;
        for (int slot = 0; slot < 9; slot++) {
            class_1799 stack = mc.field_1724.method_31548().method_5438(slot);
            double base = damage(stack);
            if (base <= 1) continue; // not a weapon
            boolean axe = stack.method_7909() instanceof class_1743;
            double score = base;
            if (blocking && axe) score += 100; // axes break shields, so favour them then
            if (prefer.is("Sword") && stack.method_31573(class_3489.field_42611)) score += 50;
            if (prefer.is("Axe") && axe) score += 50;
            if (score > bestScore) {
                bestScore = score;
                best = slot;
            }
        }
        if (best != -1) mc.field_1724.method_31548().method_61496(best);
    }

    /** An item's attack damage from its attribute modifiers, plus the base fist damage of 1. */
    public static double damage(class_1799 stack) {
        class_9285 modifiers = stack.method_58695(
                class_9334.field_49636, class_9285.field_49326);
        double d = 1.0;
        for (class_9285.class_9287 entry : modifiers.comp_2393()) {
            if (entry.comp_2395().equals(class_5134.field_23721)) {
                d += entry.comp_2396().comp_2449();
            }
        }
        return d;
    }
}
