/*
 * On each render pass, draws a line from the crosshair point to each living, non-spectator player
 * other than the local one within the range. Teammates can be skipped, and a box outline can be
 * drawn around each player. Colour comes from the colour mode, except that the player returned by
 * TargetTracker is drawn white and thicker. count is reset and recounted every pass and shown as
 * the suffix.
 */
package net.privirex.module.visuals;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.ColorUtil;
import net.privirex.util.TargetTracker;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;

public class PlayerTracers extends Module {
    private final ModeSetting color = add(new ModeSetting("Color", "Distance", "Distance", "Team", "Static"));
    private final ModeSetting point = add(new ModeSetting("Point", "Body", "Feet", "Body", "Head"));
    private final NumberSetting range = add(new NumberSetting("Range", 256, 16, 1024, 16));
    private final NumberSetting width = add(new NumberSetting("Line Width", 1.5, 0.5, 5, 0.5));
    private final BooleanSetting boxes = add(new BooleanSetting("Boxes", true));
    private final BooleanSetting highlightTarget = add(new BooleanSetting("Mark Target", true));
    private final BooleanSetting ignoreTeam = add(new BooleanSetting("Ignore Team", false));
    private int count;

    public PlayerTracers() {
        super("PlayerTracers", "Lines pointing to every player.", Category.VISUALS);
    }

    @Override
    public void onRender(RenderContext ctx) {
        class_243 origin = ctx.crosshairPoint();
        // Squared so it can be compared directly with the squared camera distance below.
        double maxSq = range.get() * range.get();
        class_1309 target = TargetTracker.get();
        count = 0;
        for (class_1657 p : mc.field_1687.method_18456()) {
            if (p == mc.field_1724 || p.method_7325() || !p.method_5805()) continue;
            if (ignoreTeam.get() && mc.field_1724.method_5722(p)) continue;
            // Interpolated with tickDelta so lines move smoothly between ticks; the range check
            // measures from the camera, not from the line's origin.
            class_243 pos = p.method_30950(ctx.tickDelta);
            double distSq = pos.method_1025(ctx.cameraPos());
            if (distSq > maxSq) continue;
            count++;
            int c = colorFor(p, Math.sqrt(distSq));
            float w = width.getFloat();
            // The target overrides the mode colour and is widened by one, e.g. 1.5 becomes 2.5.
            if (highlightTarget.get() && p == target) {
                c = 0xFFFFFFFF;
                w += 1;
            }
            // Height above the feet where the line ends; Body, the default, is half the player's
            // height.
            double y = switch (point.get()) {
                case "Feet" -> 0;
                case "Head" -> p.method_5751();
                default -> p.method_17682() / 2;
            };
            ctx.line(origin, pos.method_1031(0, y, 0), c, w);
            if (boxes.get()) {
                // Shifts the box by the offset between the interpolated and current positions, so
                // it stays on the line's end.
                class_238 box = p.method_5829().method_997(pos.method_1020(p.method_73189()));
                ctx.boxOutline(box, c, 1.5f);
            }
        }
    }

    private int colorFor(class_1657 p, double dist) {
        return switch (color.get()) {
            case "Team" -> {
                int team = p.method_22861();
                // A team value of 0xFFFFFF becomes opaque white; any other value is OR'd with full
                // alpha.
                yield team == 0xFFFFFF ? 0xFFFFFFFF : 0xFF000000 | team;
            }
            case "Static" -> ColorUtil.ACCENT;
            default -> {
                // Maps 0 to 60 blocks onto 0 to 1, e.g. 30 blocks gives 0.5, and anything past 60
                // is clamped to 1.
                double t = Math.min(1, dist / 60);
                yield ColorUtil.healthColor((float) t);
            }
        };
    }

    @Override
    public String getSuffix() {
        // The count from the most recent render pass.
        return String.valueOf(count);
    }
}
