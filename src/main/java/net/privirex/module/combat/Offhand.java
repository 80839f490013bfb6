package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

public class Offhand extends Module {
    private final ModeSetting item = add(new ModeSetting("Item", "Crystal", "Crystal", "Gapple", "Shield", "Totem"));
    private final NumberSetting totemHealth = add(new NumberSetting("Totem Health", 10, 0, 36, 1));
    private final BooleanSetting swordGap = add(new BooleanSetting("Sword Gapple", true));
    private final NumberSetting delay = add(new NumberSetting("Delay", 2, 0, 10, 1));
    private int wait;

    public Offhand() {
        super("Offhand", "Keeps crystals, gapples, a shield or a totem in your offhand.", Category.PVP);
    }

    @Override
    public void onTick() {
        if (wait-- > 0 || !InvUtil.canClick()) return;
        class_1792 want = wanted();
        if (mc.field_1724.method_6079().method_31574(want)) return;
        int slot = InvUtil.findAnywhere(stack -> stack.method_31574(want));
        if (slot == -1 && want != class_1802.field_8288) {
            int altSlot = InvUtil.findAnywhere(stack -> stack.method_31574(class_1802.field_8288));
            if (altSlot != -1 && !mc.field_1724.method_6079().method_31574(class_1802.field_8288)) slot = altSlot;
        }
        if (slot == -1) return;
        InvUtil.swap(slot, InvUtil.OFFHAND);
        wait = delay.getInt();
    }

    class_1792 wanted() {
        float hp = mc.field_1724.method_6032() + mc.field_1724.method_6067();
        if (hp <= totemHealth.get() || mc.field_1724.field_6017 > 10) return class_1802.field_8288;
        if (swordGap.get() && Targets.isWeapon(mc.field_1724.method_6047()) && mc.field_1690.field_1904.method_1434()) {
            return mc.field_1724.method_31548().method_18861(class_1802.field_8367) > 0
                    ? class_1802.field_8367 : class_1802.field_8463;
        }
        return switch (item.get()) {
            case "Gapple" -> mc.field_1724.method_31548().method_18861(class_1802.field_8367) > 0
                    ? class_1802.field_8367 : class_1802.field_8463;
            case "Shield" -> class_1802.field_8255;
            case "Totem" -> class_1802.field_8288;
            default -> class_1802.field_8301;
        };
    }

    @Override
    public String getSuffix() {
        return item.get();
    }
}
