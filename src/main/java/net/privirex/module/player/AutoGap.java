package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1802;

/** Eats a golden apple when health falls below the setting, then returns to the slot it left. */
public class AutoGap extends Module {

    private final NumberSetting health = add(new NumberSetting("Health", 10, 1, 19, 1));
    private final BooleanSetting enchanted = add(new BooleanSetting("Prefer Enchanted", true));
    private final BooleanSetting refill = add(new BooleanSetting("Refill Hotbar", true));
    private int prevSlot = -1;

    public AutoGap() {
        super("AutoGap", "Eats a golden apple when your health is low.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        float hp = mc.field_1724.method_6032() + mc.field_1724.method_6067();
        int slot = mc.field_1755 == null && hp < health.get() ? appleSlot() : -1;
        if (slot == -1) { stop(); return; }
        class_1661 inv = mc.field_1724.method_31548();
        if (prevSlot == -1) prevSlot = inv.method_67532();
        inv.method_61496(slot);
        mc.field_1690.field_1904.method_23481(true); // keep eating until the apple is done
        if (!mc.field_1724.method_6115()) mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
    }

    @Override
    protected void onDisable() { stop(); }

    private int appleSlot() {
        int slot = enchanted.get() ? InvUtil.ensureInHotbar(s -> s.method_31574(class_1802.field_8367), refill.get()) : -1;
        return slot != -1 ? slot : InvUtil.ensureInHotbar(s -> s.method_31574(class_1802.field_8463)
                || s.method_31574(class_1802.field_8367), refill.get());
    }

    private void stop() {
        if (prevSlot == -1) return;
        mc.field_1690.field_1904.method_23481(false);
        mc.field_1724.method_31548().method_61496(prevSlot);
        prevSlot = -1;
    }
}
