package net.privirex.hud;

import net.privirex.util.ColorUtil;
import net.privirex.util.Theme;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** Shared drawing helpers used by the HUD modules and their editor previews. */
public final class HudDraw {
    /** Armor slots as painted under a target, top-down. */
    public static final class_1304[] ARMOR_TOP_DOWN = {
            class_1304.field_6169, class_1304.field_6174, class_1304.field_6172, class_1304.field_6166};

    private HudDraw() {}

    /** The panel frame for a HUD box. */
    public static void panel(class_332 ctx, int x, int y, int w, int h) {
        Theme.hudBox(ctx, x, y, w, h);
    }

    /** An item render with an optional durability percentage. */
    public static void itemWithDurability(class_332 ctx, class_1799 stack, int x, int y,
                                          boolean percent) {
        class_327 tr = class_310.method_1551().field_1772;
        ctx.method_51427(stack, x, y);
        ctx.method_51431(tr, stack, x, y);
        if (percent && stack.method_7963() && stack.method_7936() > 0) {
            float frac = 1f - (float) stack.method_7919() / stack.method_7936();
            String label = "" + Math.round(frac * 100f);
            int lw = tr.method_1727(label);
            ctx.method_51448().pushMatrix();
            ctx.method_51448().translate(x + 8 - lw * 0.375f, y + 17);
            ctx.method_51448().scale(0.75f, 0.75f);
            ctx.method_25303(tr, label, 0, 0, ColorUtil.healthColor(frac));
            ctx.method_51448().popMatrix();
        }
    }

    /** A horizontal row of a living entity's four armor pieces; returns the row width. */
    public static int armorRow(class_332 ctx, class_1309 e, int x, int y, boolean percent) {
        int dx = 0;
        for (class_1304 slot : ARMOR_TOP_DOWN) {
            class_1799 s = e.method_6118(slot);
            if (!s.method_7960()) itemWithDurability(ctx, s, x + dx, y, percent);
            else ctx.method_25294(x + dx + 3, y + 3, x + dx + 13, y + 13, 0x30FFFFFF);
            dx += 18;
        }
        return dx;
    }

    /** A meter bar: dark track with a width-proportional fill (caller picks the color). */
    public static void bar(class_332 ctx, int x, int y, int w, int h, float frac, int color) {
        ctx.method_25294(x, y, x + w, y + h, 0x80000000);
        ctx.method_25294(x, y, x + Math.round(w * Math.max(0f, Math.min(1f, frac))), y + h, color);
    }

    /** Ticks → a one-decimal seconds string. */
    public static String seconds(int ticks) {
        return String.format("%.1fs", ticks / 20.0);
    }
}
