package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

/** Keeps a Totem of Undying in the offhand, swapping in ahead of danger. */
public class AutoTotem extends Module {

    private final ModeSetting mode = add(new ModeSetting("Mode", "Always", "Always", "Smart"));
    private final NumberSetting health = add(new NumberSetting("Health", 10, 1, 20, 1));
    private final BooleanSetting fallCheck = add(new BooleanSetting("Fall Check", true));
    private final BooleanSetting elytraCheck = add(new BooleanSetting("Elytra Check", true));
    private final NumberSetting delay = add(new NumberSetting("Delay Ticks", 0, 0, 10, 1));
    private final BooleanSetting hotbarTotem = add(new BooleanSetting("Hotbar Slot", false));
    private final NumberSetting hotbarSlot = add(new NumberSetting("Hotbar #", 9, 1, 9, 1));

    private int wait;

    public AutoTotem() {
        super("AutoTotem", "Keeps a totem in your offhand.", Category.PVP);
    }

    @Override
    public void onTick() {
        if (wait > 0) { wait--; return; }
        if (!InvUtil.canClick()) return;

        if (!mc.field_1724.method_6079().method_31574(class_1802.field_8288) && inDanger()) {
            int slot = InvUtil.findAnywhere(AutoTotem::isTotem);
            if (slot != -1) {
                InvUtil.swap(slot, InvUtil.OFFHAND);
                wait = delay.getInt();
                return;
            }
        }

        if (hotbarTotem.get()) {
            int hb = hotbarSlot.getInt() - 1;
            if (!mc.field_1724.method_31548().method_5438(hb).method_31574(class_1802.field_8288)) {
                // Move from the main inventory into the chosen hotbar slot.
                int from = -1;
                for (int i = 9; i < 36 && from == -1; i++) {
                    if (isTotem(mc.field_1724.method_31548().method_5438(i))) from = i;
                }
                if (from != -1) {
                    InvUtil.swap(from, hb);
                    wait = delay.getInt();
                }
            }
        }
    }

    private boolean inDanger() {
        if (mode.is("Always")) return true;
        float hp = mc.field_1724.method_6032() + mc.field_1724.method_6067();
        if (hp <= health.get()) return true;
        if (fallCheck.get() && mc.field_1724.field_6017 > 6 && !mc.field_1724.method_6128()) return true;
        return elytraCheck.get() && mc.field_1724.method_6128();
    }

    private static boolean isTotem(class_1799 s) {
        return s.method_31574(class_1802.field_8288);
    }

    @Override
    public String getSuffix() {
        if (mc.field_1724 == null) return mode.get();
        return mode.get() + " " + InvUtil.count(AutoTotem::isTotem);
    }
}
