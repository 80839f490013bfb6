package net.privirex.hud;

import java.util.Comparator;
import java.util.List;

import net.privirex.PriviRex;
import net.privirex.gui.HudEditorScreen;
import net.privirex.module.Category;
import net.privirex.module.HudElementModule;
import net.privirex.module.Module;
import net.privirex.module.client.HudModule;
import net.privirex.module.visuals.Nametags;
import net.privirex.util.ClickTracker;
import net.privirex.util.ColorUtil;
import net.privirex.util.Logo;
import net.privirex.util.Notifications;
import net.privirex.util.Theme;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * In-game HUD: HUD-element modules (anchor- and scale-aware via {@link HudElementModule}),
 * nametags, per-module HUD drawing, notifications, the watermark and the module array list.
 */
public final class Hud {
    private Hud() {}

    public static void render(class_332 ctx) {
        class_310 mc = class_310.method_1551();
        ClickTracker.update();
        if (mc.field_1724 == null || mc.method_53526().method_53536()) return;
        int sw = ctx.method_51421();
        int sh = ctx.method_51443();

        // HUD-element modules own themselves (anchor + scale); the editor screen shows its own previews.
        if (!(mc.field_1755 instanceof HudEditorScreen)) {
            for (HudElementModule el : PriviRex.modules.hudElements())
                if (el.isEnabled()) el.renderScaled(ctx, sw, sh, false);
        }

        // Labeled nametags.
        Nametags tags = PriviRex.modules.get(Nametags.class);
        if (tags != null && tags.isEnabled() && !mc.field_1690.field_1842)
            tags.draw(ctx, mc.method_61966().method_60637(true));

        // Generic per-module HUD drawing, with a fault boundary per module.
        if (!mc.field_1690.field_1842) {
            float td = mc.method_61966().method_60637(true);
            for (Module m : PriviRex.modules.all()) {
                if (!m.isEnabled()) continue;
                try { m.onHud(ctx, td); }
                catch (Exception e) { PriviRex.LOG.error("{} HUD error", m.getName(), e); }
            }
        }

        Notifications.render(ctx);

        HudModule hud = PriviRex.modules.get(HudModule.class);
        if (hud == null || !hud.isEnabled()) return;
        class_327 tr = mc.field_1772;

        // Watermark lockup.
        if (hud.watermark.get()) {
            int mark = 17;
            Logo.lockup(ctx, sw - 4 - Logo.lockupWidth(mark), 3, mark);
        }

        // Array list.
        if (hud.arrayList.get()) {
            List<Module> active = PriviRex.modules.all().stream()
                    .filter(m -> m.isEnabled() && m.isVisible())
                    .filter(m -> !hud.cheatsOnly.get() || m.getCategory() == Category.COMBAT
                            || m.getCategory() == Category.VISUALS)
                    .sorted(Comparator.<Module>comparingInt(m -> tr.method_1727(label(m))).reversed())
                    .toList();
            int y = hud.watermark.get() ? 18 : 2;
            for (int i = 0; i < active.size(); i++) {
                String text = label(active.get(i));
                int w = tr.method_1727(text);
                int x = sw - w - 4;
                int color = switch (hud.colorMode.get()) {
                    case "Rainbow" -> ColorUtil.rainbow(i * 150L, 0.6f, 1f);
                    case "Static Red" -> Theme.RED;
                    case "White" -> 0xFFFFFFFF;
                    default -> redWave(i); // red wave, offset per row
                };
                ctx.method_25294(x - 3, y - 1, sw, y + tr.field_2000, 0x90000000);
                ctx.method_25294(sw - 1, y - 1, sw, y + tr.field_2000, color);
                ctx.method_25303(tr, text, x, y, color);
                y += tr.field_2000 + 1;
            }
        }
    }

    /**
     * A dark-red to bright-red wave rolling down the list.
     */
    private static int redWave(int index) {
        double t = (Math.sin(System.currentTimeMillis() / 600.0 - index * 0.45) + 1) / 2;
        return Theme.lerpColor(0xFF8E0F1C, Theme.RED_BRIGHT, (float) t);
    }

    private static String label(Module m) {
        String sfx = m.getSuffix();
        return sfx == null ? m.getName() : m.getName() + " §7" + sfx;
    }
}
