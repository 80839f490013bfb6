package net.privirex.module.combat;

import java.util.EnumSet;
import java.util.Set;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_10192;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_6880;
import net.minecraft.class_9334;

/** Repairs Mending armour by throwing XP bottles. */
public class AutoMend extends Module {
    private static final class_1304[] ARMOR = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166
    };

    private final NumberSetting threshold = add(new NumberSetting("Start Below %", 70, 5, 99, 1));
    private final NumberSetting bottles = add(new NumberSetting("Bottles/Tick", 2, 1, 6, 1));
    private final BooleanSetting strip = add(new BooleanSetting("Strip Repaired", true));
    private final NumberSetting enemyRange = add(new NumberSetting("Pause Enemy", 8, 0, 24, 1));
    private final NumberSetting minHealth = add(new NumberSetting("Min Health", 8, 0, 20, 1));
    private final BooleanSetting refill = add(new BooleanSetting("Refill Hotbar", true));
    private final BooleanSetting onGround = add(new BooleanSetting("Ground Only", true));
    private final BooleanSetting autoDisable = add(new BooleanSetting("Auto Disable", false));

    private boolean mending;
    /** Armour slots whose fully repaired piece was taken off. */
    private final Set<class_1304> stripped = EnumSet.noneOf(class_1304.class);

    public AutoMend() {
        super("AutoMend", "Repairs Mending armour with XP bottles.", Category.PVP);
    }

    @Override
    protected void onDisable() { mending = false; }

    @Override
    public void onTick() {
        boolean anyLow = false, anyDamaged = false;
        for (class_1304 slot : ARMOR) {
            class_1799 s = mc.field_1724.method_6118(slot);
            if (!mendable(s)) continue;
            if (s.method_7986()) anyDamaged = true;
            // Start mending below the threshold, stop once nothing is damaged.
            if (durability(s) * 100f < threshold.get()) anyLow = true;
        }
        if (anyLow) mending = true;
        if (!anyDamaged) mending = false;

        if (!mending) {
            if (reequip()) return;
            if (autoDisable.get() && stripped.isEmpty() && !anyDamaged) setEnabled(false);
            return;
        }
        if (unsafe()) { reequip(); return; }

        // Take a fully repaired piece off into the main inventory.
        if (strip.get() && InvUtil.canClick()) {
            for (class_1304 slot : ARMOR) {
                class_1799 s = mc.field_1724.method_6118(slot);
                if (mendable(s) && !s.method_7986() && InvUtil.findEmptyMain() != -1) {
                    // Armour slots are 5-8 in the player screen handler.
                    InvUtil.quickMove(
                            slot == class_1304.field_6169 ? 5 : slot == class_1304.field_6174 ? 6
                                    : slot == class_1304.field_6172 ? 7 : 8);
                    stripped.add(slot);
                    return;
                }
            }
        }

        int slot = InvUtil.ensureInHotbar(
                st -> st.method_31574(class_1802.field_8287), refill.get());
        if (slot == -1) return;
        for (int i = 0; i < bottles.getInt()
                && mc.field_1724.method_31548().method_5438(slot).method_31574(class_1802.field_8287); i++) {
            InvUtil.useHotbarItem(slot, 90f);
        }
    }

    /** Refuse to throw when the conditions aren't safe. */
    private boolean unsafe() {
        if (mc.field_1755 != null) return true;
        if (onGround.get() && !mc.field_1724.method_24828()) return true;
        if (mc.field_1724.method_6032() < minHealth.get()) return true;
        double r = enemyRange.get();
        if (r > 0) {
            for (class_1657 p : mc.field_1687.method_18456()) {
                if (p != mc.field_1724 && !p.method_7325() && !mc.field_1724.method_5722(p)
                        && mc.field_1724.method_5858(p) < r * r) return true;
            }
        }
        return false;
    }

    /** Put a mendable piece back into each stripped slot that is still empty. */
    private boolean reequip() {
        if (stripped.isEmpty() || !InvUtil.canClick()) return false;
        for (class_1304 slot : EnumSet.copyOf(stripped)) {
            if (!mc.field_1724.method_6118(slot).method_7960()) { stripped.remove(slot); continue; }
            for (int i = 0; i < 36; i++) {
                class_1799 s = mc.field_1724.method_31548().method_5438(i);
                class_10192 eq = s.method_58694(class_9334.field_54196);
                if (eq != null && eq.comp_3174() == slot && mendable(s)) {
                    InvUtil.quickMove(InvUtil.toHandlerSlot(i));
                    stripped.remove(slot);
                    return true;
                }
            }
            stripped.remove(slot); // nothing spare to wear
        }
        return false;
    }

    static float durability(class_1799 s) {
        return s.method_7936() == 0 ? 1f : 1f - (float) s.method_7919() / s.method_7936();
    }

    private static boolean mendable(class_1799 s) {
        if (s.method_7960() || !s.method_7963()) return false;
        for (class_6880<class_1887> e :
                s.method_58657().method_57534()) {
            if (e.method_40225(class_1893.field_9101)) return true;
        }
        return false;
    }

    @Override
    public String getSuffix() { return mending ? "Mending" : null; }
}
