/*
 * Each tick that field_1886 is held, no screen is open and field_1765 is a block hit, selects the
 * hotbar slot whose item has the highest method_7924 for that block's state. Otherwise, and on
 * disable, it reselects the slot held before the first switch when Switch Back is on, then forgets
 * it.
 */
package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.minecraft.class_1661;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

/** Holds the fastest hotbar tool for the block being broken. */
public class AutoTool extends Module {

    private final BooleanSetting switchBack = add(new BooleanSetting("Switch Back", true));
    /**
     * -1 means nothing to restore; it is set only on the first switch, so moving from tool to tool
     * still returns to the original slot.
     */
    private int prevSlot = -1;

    public AutoTool() {
        super("AutoTool", "Switches to the best tool for the block you mine.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        class_1661 inv = mc.field_1724.method_31548();
        if (mc.field_1755 != null || !mc.field_1690.field_1886.method_1434()
                || !(mc.field_1765 instanceof class_3965 hit) || hit.method_17783() != class_239.class_240.field_1332) {
            if (prevSlot != -1 && switchBack.get()) inv.method_61496(prevSlot);
            prevSlot = -1;
            return;
        }
        class_2680 state = mc.field_1687.method_8320(hit.method_17777());
        // Starting at the held slot and taking only strictly faster slots means a tie never
        // switches.
        int best = inv.method_67532();
        float bestSpeed = inv.method_5438(best).method_7924(state);
        for (int i = 0; i < 9; i++) {
            float speed = inv.method_5438(i).method_7924(state);
            if (speed > bestSpeed) { bestSpeed = speed; best = i; }
        }
        if (best == inv.method_67532()) return;
        if (prevSlot == -1) prevSlot = inv.method_67532();
        inv.method_61496(best);
    }

    @Override
    protected void onDisable() {
        if (prevSlot != -1 && switchBack.get()) mc.field_1724.method_31548().method_61496(prevSlot);
        prevSlot = -1;
    }
}
