/*
 * Draws a label above each nearby player other than the local one, skipping spectators and anyone
 * beyond the range setting. The labels are sorted farthest first, so nearer labels are painted
 * over farther ones. For each player, a point just above the head is projected to screen
 * coordinates. A scaled matrix is pushed there, and the code draws a rounded box with the name,
 * optional health and distance, a health bar along its bottom edge and an optional row of item
 * icons.
 */
package net.privirex.module.visuals;

import java.util.Comparator;
import java.util.List;

import net.privirex.hud.HudDraw;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.ColorUtil;
import net.privirex.util.Projection;
import net.privirex.util.Theme;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;

import org.joml.Matrix3x2fStack;

public class Nametags extends Module {
    private final NumberSetting range = add(new NumberSetting("Range", 64, 8, 256, 8));
    private final NumberSetting scale = add(new NumberSetting("Scale", 1, 0.5, 2, 0.1));
    private final BooleanSetting health = add(new BooleanSetting("Health", true));
    private final BooleanSetting distance = add(new BooleanSetting("Distance", true));
    private final BooleanSetting items = add(new BooleanSetting("Armor & Items", true));

    public Nametags() {
        super("Nametags", "Clear player tags through walls.", Category.VISUALS);
    }

    public void draw(class_332 ctx, float delta) {
        class_327 tr = mc.field_1772;
        // Squared so it can be compared with squared distances without a square root, e.g. range
        // 64 gives 4096.
        double max = range.get() * range.get();
        // Sorting by the negated squared distance puts the farthest players first in the list and
        // therefore first in draw order.
        List<class_1657> list = mc.field_1687.method_18456().stream()
                .filter(p -> p != mc.field_1724 && !p.method_7325() && mc.field_1724.method_5858(p) <= max)
                .sorted(Comparator.comparingDouble(p -> -mc.field_1724.method_5858(p))).map(p -> (class_1657) p).toList();
        for (class_1657 p : list) {
            // The anchor is the interpolated position raised by the player's height plus 0.35
            // blocks; players whose anchor does not project are skipped.
            double[] screen = Projection.toScreen(p.method_30950(delta).method_1031(0, p.method_17682() + 0.35, 0));
            if (screen == null) continue;
            float sc = scale.getFloat();
            StringBuilder line = new StringBuilder(p.method_5477().getString());
            // The two health values are summed; the label shows half of the sum as hearts, so 20
            // becomes "10.0".
            float hp = p.method_6032() + p.method_6067();
            if (health.get()) line.append("  ").append(String.format("%.1f", hp / 2)).append("❤");
            if (distance.get()) line.append("  §7").append(Math.round(mc.field_1724.method_5739(p))).append("m");
            String text = line.toString();
            // Eight pixels of padding, four on each side, matching the text's x offset of -w/2 +
            // 4.
            int w = tr.method_1727(text) + 8;
            Matrix3x2fStack matrix = ctx.method_51448();
            matrix.pushMatrix();
            // Translating before scaling makes the projected point the local origin, so the label
            // grows and shrinks around it.
            matrix.translate((float) screen[0], (float) screen[1]);
            matrix.scale(sc, sc);
            Theme.round(ctx, -w / 2, -12, w / 2, 0, 0xC00A0A0C);
            // The fill fraction is capped at 1 so health above the maximum cannot stretch the bar
            // past the box; e.g. w = 100 and hp 10 of 20 gives round(96 * 0.5) = 48 pixels.
            ctx.method_25294(-w / 2 + 2, -1, -w / 2 + 2 + Math.round((w - 4) * Math.min(1f, hp / p.method_6063())), 0,
                    ColorUtil.healthColor(hp / p.method_6063()));
            // The text is green when the method_5722 check against the local player holds, and
            // white otherwise.
            ctx.method_25303(tr, text, -w / 2 + 4, -10, mc.field_1724.method_5722(p) ? 0xFF3BE37A : 0xFFFFFFFF);
            if (items.get()) {
                // Six slots at 18-pixel steps start at -54, so icon origins run from -54 to 36 and
                // the row sits above the box at y -30.
                int x = -54;
                for (class_1799 st : new class_1799[]{p.method_6047(), p.method_6118(HudDraw.ARMOR_TOP_DOWN[0]),
                        p.method_6118(HudDraw.ARMOR_TOP_DOWN[1]), p.method_6118(HudDraw.ARMOR_TOP_DOWN[2]),
                        p.method_6118(HudDraw.ARMOR_TOP_DOWN[3]), p.method_6079()}) {
                    if (!st.method_7960()) {
                        ctx.method_51427(st, x, -30);
                        ctx.method_51431(tr, st, x, -30);
                    }
                    // The step also runs for empty stacks, so each slot keeps a fixed position.
                    x += 18;
                }
            }
            // Matches the push so the next player's translate and scale start from the untouched
            // matrix.
            matrix.popMatrix();
        }
    }
}
