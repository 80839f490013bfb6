package net.privirex.module.mods;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ColorSetting;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_332;

/** A crosshair of its own settings, drawn at the screen's centre in place of the vanilla one. */
public class Crosshair extends Module {

    private final NumberSetting length = add(new NumberSetting("Length", 4, 1, 15, 1));
    private final NumberSetting gap = add(new NumberSetting("Gap", 2, 0, 10, 1));
    private final NumberSetting thickness = add(new NumberSetting("Thickness", 1, 1, 5, 1));
    private final BooleanSetting dot = add(new BooleanSetting("Dot", false));
    private final BooleanSetting outline = add(new BooleanSetting("Outline", true));
    private final ColorSetting color = add(new ColorSetting("Color", 0xFFFFFFFF));

    public Crosshair() {
        super("Crosshair", "A custom crosshair.", Category.MODS);
    }

    public void draw(class_332 ctx) {
        int cx = ctx.method_51421() / 2, cy = ctx.method_51443() / 2;
        int len = length.getInt(), g = gap.getInt(), t = thickness.getInt();
        int spanStart = -t / 2, spanEnd = spanStart + t; // thickness span around the centre line
        int[][] bars = {
                {cx - g - len, cy + spanStart, cx - g, cy + spanEnd}, {cx + g + 1, cy + spanStart, cx + g + 1 + len, cy + spanEnd},
                {cx + spanStart, cy - g - len, cx + spanEnd, cy - g}, {cx + spanStart, cy + g + 1, cx + spanEnd, cy + g + 1 + len}};
        for (int[] r : bars) bar(ctx, r[0], r[1], r[2], r[3]);
        if (dot.get()) bar(ctx, cx + spanStart, cy + spanStart, cx + spanEnd, cy + spanEnd);
    }

    private void bar(class_332 ctx, int x1, int y1, int x2, int y2) {
        if (outline.get()) ctx.method_25294(x1 - 1, y1 - 1, x2 + 1, y2 + 1, 0xFF000000);
        ctx.method_25294(x1, y1, x2, y2, color.get());
    }
}
