/*
 * While a screen is open over a class_1707 handler, each tick either counts wait down or makes one
 * field_7794 click on the lowest non-empty chest slot and resets wait to Delay. A pass that finds
 * no chest slot with an item closes the screen if Close When Empty is on.
 */
package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_1707;
import net.minecraft.class_1713;

/** Shift-clicks every stack out of an open chest, one click every few ticks. */
public class ChestStealer extends Module {

    private final NumberSetting delay = add(new NumberSetting("Delay", 2, 0, 10, 1));
    private final BooleanSetting close = add(new BooleanSetting("Close When Empty", true));
    private int wait;

    public ChestStealer() {
        super("ChestStealer", "Takes everything out of chests you open.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        if (mc.field_1755 == null || !(mc.field_1724.field_7512 instanceof class_1707 handler)) return;
        if (wait > 0) { wait--; return; }
        int chestSlots = handler.field_7761.size() - 36; // the player's inventory follows the chest
        for (int i = 0; i < chestSlots; i++) {
            if (handler.method_7611(i).method_7677().method_7960()) continue;
            mc.field_1761.method_2906(handler.field_7763, i, 0, class_1713.field_7794, mc.field_1724);
            // With Delay 2, a click lands every third tick: this tick clicks and the next two only
            // count down.
            wait = delay.getInt();
            return;
        }
        if (close.get()) mc.field_1755.method_25419();
    }
}
