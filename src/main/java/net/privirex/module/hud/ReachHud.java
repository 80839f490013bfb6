/*
 * onAttack records the distance from the player's method_33571 point to the nearest point of the
 * target's box, and lines shows that distance for 3 s after the hit.
 */
package net.privirex.module.hud;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_243;

/** Distance to the target on the most recent attack. */
public class ReachHud extends TextHudModule {
    private double lastReach = -1;
    private long lastHitTime;

    public ReachHud() { super("Reach Display", "Distance of your last hit.", 4, 264); }

    @Override
    public void onAttack(class_1297 target) {
        class_243 eye = mc.field_1724.method_33571();
        class_238 box = target.method_5829();
        // Each eye coordinate is clamped between the two matching box fields to find the closest
        // point. For example, an eye x of 5 against fields 1 and 2 clamps to 2, and an eye inside
        // the box yields 0.
        double x = Math.max(box.field_1323, Math.min(eye.field_1352, box.field_1320));
        double y = Math.max(box.field_1322, Math.min(eye.field_1351, box.field_1325));
        double z = Math.max(box.field_1321, Math.min(eye.field_1350, box.field_1324));
        lastReach = eye.method_1022(new class_243(x, y, z));
        lastHitTime = System.currentTimeMillis();
    }

    @Override
    protected List<String> lines(boolean preview) {
        // lastReach starts at -1, so the placeholder shows before the first attack. The same
        // placeholder returns once more than 3000 ms have passed since the last hit.
        if (lastReach < 0 || System.currentTimeMillis() - lastHitTime > 3000)
            return new ArrayList<>(List.of("Hasn't attacked"));
        return new ArrayList<>(List.of(String.format("%.2f blocks", lastReach)));
    }
}
