/*
 * onAttack, onTick and lines share the combo, lastHit and lastHurt fields. Attacks raise the count
 * and stamp the time, each tick may clear the count, and lines only reads it.
 */
package net.privirex.module.hud;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;
import net.minecraft.class_1297;
import net.minecraft.class_1309;

/** Counts consecutive hits; resets when the player gets hit or after 2.5 s without a hit. */
public class ComboHud extends TextHudModule {
    private int combo;
    private long lastHit;
    private int lastHurt;

    public ComboHud() { super("Combo Counter", "Hits in a row without being hit.", 4, 280); }

    @Override
    public void onAttack(class_1297 target) {
        // Only class_1309 instances count; any other attacked entity leaves both the count and the
        // timer untouched.
        if (target instanceof class_1309) {
            combo++;
            lastHit = System.currentTimeMillis();
        }
    }

    @Override
    public void onTick() {
        int hurt = mc.field_1724.field_6235;
        // A rise in field_6235 since the previous tick resets the combo. lastHurt holds the
        // previous value, so a steady or falling value never resets it.
        if (hurt > lastHurt) combo = 0;
        lastHurt = hurt;
        // While lastHit is still 0 the difference is very large, so the count is cleared every
        // tick until a first hit is stamped.
        if (System.currentTimeMillis() - lastHit > 2500) combo = 0;
    }

    @Override
    protected List<String> lines(boolean preview) {
        return new ArrayList<>(List.of(combo == 0 ? "No combo" : combo + " Combo"));
    }
}
