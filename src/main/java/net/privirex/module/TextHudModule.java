package net.privirex.module;

import java.util.List;

import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ColorSetting;
import net.privirex.util.Theme;
import net.minecraft.class_327;
import net.minecraft.class_332;

/**
 * Small helper for HUD elements that are just a colored, centered list of
 * lines on an auto-sized background box. Subclasses only supply the lines.
 */
public abstract class TextHudModule extends HudElementModule {
    public final ColorSetting color = add(new ColorSetting("Text Color", 0xFFFFFFFF));
    public final BooleanSetting brackets = add(
            new BooleanSetting("Brackets", false));

    protected TextHudModule(String name, String description, int x, int y) {
        super(name, description, x, y);
    }

    protected TextHudModule(String name, String description, Category category, int x, int y) {
        super(name, description, category, x, y);
    }

    /** The lines to show; {@code preview} requests placeholder data for the HUD editor. */
    protected abstract List<String> lines(boolean preview);

    @Override
    public void render(class_332 ctx, int ox, int oy, boolean preview) {
        List<String> lines = lines(preview);
        if (lines.isEmpty()) {
            width = 40;
            height = 13;
            return;
        }
        class_327 tr = mc.field_1772;
        int w = 0;
        // Apply the brackets style once, up front, so the background box is
        // sized to the text it actually draws.
        for (int i = 0; i < lines.size(); i++) {
            String l = brackets.get() ? "[" + lines.get(i) + "]" : lines.get(i);
            lines.set(i, l);
            w = Math.max(w, tr.method_1727(l));
        }
        width = Math.max(40, w + 8);
        height = lines.size() * 10 + 4;

        if (background.get()) {
            Theme.hudBox(ctx, ox, oy, width, height);
        }
        int y = oy + 3;
        for (String l : lines) {
            int tx = ox + (width - tr.method_1727(l)) / 2;
            ctx.method_25303(tr, l, tx, y, color.get().intValue());
            y += 10;
        }
    }
}
