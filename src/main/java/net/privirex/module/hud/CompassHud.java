/*
 * Draws a compass strip of fixed size. Marks every 15 degrees are placed from the strip centre at
 * 1.6 px per degree of method_15393(mark − yaw), and are drawn between method_44379 and
 * method_44380 with the strip bounds. The red centre tick and the numeric heading are drawn after
 * that pair, using the same yaw value.
 */
package net.privirex.module.hud;

import net.privirex.module.HudElementModule;
import net.privirex.util.Theme;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;

/** A horizontal compass strip that scrolls as you turn. */
public class CompassHud extends HudElementModule {
    private static final String[] LABELS = {"S", "SW", "W", "NW", "N", "NE", "E", "SE"};

    public CompassHud() {
        super("Direction HUD", "Compass strip with your heading.", 0, 2);
        setEnabled(true);
    }

    /**
     * An x of 0 centres the strip on the screen width; any other value uses the superclass
     * placement.
     */
    @Override public int resolveX(int sw) { return x == 0 ? (sw - scaledWidth()) / 2 : super.resolveX(sw); }

    @Override
    public void render(class_332 ctx, int left, int top, boolean preview) {
        width = 180;
        height = 22;
        class_327 tr = mc.field_1772;
        if (background.get()) Theme.hudBox(ctx, left, top, width, height);

        float yaw = class_3532.method_15393(mc.field_1724.method_36454());
        int center = left + width / 2;
        float pxPerDeg = 1.6f;

        ctx.method_44379(left, top, left + width, top + height);
        // The loop covers two full turns, from -180 to 525. Marks whose pixel lands more than 10
        // px outside the box are skipped rather than drawn.
        for (int deg = -180; deg < 540; deg += 15) {
            float rel = class_3532.method_15393(deg - yaw);
            int px = Math.round(center + rel * pxPerDeg);
            if (px < left - 10 || px > left + width + 10) continue;
            // Multiples of 45 get a label and all other marks get a 4 px tick. floorMod keeps the
            // index in 0..7 for negative angles: deg -135 gives -3, which becomes 5, "NE", while
            // deg 180 gives 4, "N".
            if (deg % 45 == 0) {
                String label = LABELS[Math.floorMod(deg / 45, 8)];
                // Single-letter labels use Theme.TEXT and two-letter ones Theme.TEXT_DIM, while
                // "N" overrides both with RED_BRIGHT.
                int color = label.length() == 1 ? Theme.TEXT : Theme.TEXT_DIM;
                ctx.method_25303(tr, label, px - tr.method_1727(label) / 2, top + 4,
                        label.equals("N") ? Theme.RED_BRIGHT : color);
            } else {
                ctx.method_25294(px, top + 6, px + 1, top + 10, Theme.TEXT_FAINT);
            }
        }
        ctx.method_44380();

        // Adds 180 to yaw, rounds, and reduces mod 360 into 0..359. For example, a yaw of -90.4
        // gives 89.6, which rounds to "90".
        String heading = String.valueOf(Math.floorMod(Math.round(yaw + 180), 360));
        ctx.method_25294(center, top + 1, center + 1, top + 4, Theme.RED);
        ctx.method_25303(tr, heading, center - tr.method_1727(heading) / 2, top + 13, Theme.TEXT_DIM);
    }
}
