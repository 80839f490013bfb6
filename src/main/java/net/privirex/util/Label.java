package net.privirex.util;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** Draws a boxed text label at a projected world position. */
public final class Label {

    private Label() {}

    public static void draw(class_332 ctx, class_243 world, String text, int color) {
        double[] s = Projection.toScreen(world);
        // Nothing is drawn when the point does not project onto the screen.
        if (s == null) return;
        class_327 tr = class_310.method_1551().field_1772;
        int w = tr.method_1727(text);
        // Centres the text on the point; the box runs from y-2 to y+10 with a 1 px line of color
        // below.
        int x = (int) s[0] - w / 2, y = (int) s[1] - 5;
        ctx.method_25294(x - 3, y - 2, x + w + 3, y + 10, 0xA0000000);
        ctx.method_25294(x - 3, y + 10, x + w + 3, y + 11, color);
        ctx.method_25303(tr, text, x, y, 0xFFFFFFFF);
    }
}
