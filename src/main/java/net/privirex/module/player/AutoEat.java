package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

/** Eats the best food in the hotbar when hunger falls below the setting, then returns to the slot it left. */
public class AutoEat extends Module {

    private final NumberSetting hunger = add(new NumberSetting("Hunger", 14, 1, 19, 1));
    private int prevSlot = -1;

    public AutoEat() {
        super("AutoEat", "Eats when you get hungry.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        int slot = mc.field_1755 == null && mc.field_1724.method_7344().method_7586() < hunger.get() ? bestFood() : -1;
        if (slot == -1) { stop(); return; }
        class_1661 inv = mc.field_1724.method_31548();
        if (prevSlot == -1) prevSlot = inv.method_67532();
        inv.method_61496(slot);
        mc.field_1690.field_1904.method_23481(true); // keep eating until the food is done
        if (!mc.field_1724.method_6115()) mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
    }

    @Override
    protected void onDisable() { stop(); }

    /** Hotbar slot of the food with the most nutrition plus saturation; golden apples are left for AutoGap. */
    private int bestFood() {
        int best = -1;
        float bestValue = 0;
        for (int i = 0; i < 9; i++) {
            class_1799 s = mc.field_1724.method_31548().method_5438(i);
            class_4174 food = s.method_58694(class_9334.field_50075);
            if (food == null || s.method_31574(class_1802.field_8463) || s.method_31574(class_1802.field_8367)) continue;
            float value = food.comp_2491() + food.comp_2492();
            if (value > bestValue) { bestValue = value; best = i; }
        }
        return best;
    }

    private void stop() {
        if (prevSlot == -1) return;
        mc.field_1690.field_1904.method_23481(false);
        mc.field_1724.method_31548().method_61496(prevSlot);
        prevSlot = -1;
    }

    @Override
    public String getSuffix() { return prevSlot != -1 ? "Eating" : null; }
}
