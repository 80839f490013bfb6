package net.privirex.module;

import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_332;

/**
 * A free-floating HUD element with a position and a renderer.
 *
 * <p>Position is stored per coordinate: if negative, the element is
 * edge-anchored — its far edge sits at {@code screenWidth + x + 1}, so
 * {@code -1} pins the element to the very edge. Non-negative values pin the
 * top-left corner. {@link #moveTo} rewrites positions in this scheme,
 * anchoring to whichever screen half the element's centre lies in.
 */
public abstract class HudElementModule extends Module {
    public int x;
    public int y;

    protected int width = 20;
    protected int height = 10;

    public final NumberSetting scale = add(new NumberSetting("Scale", 1.0, 0.5, 2.5, 0.05));
    public final BooleanSetting background = add(new BooleanSetting("Background", true));

    protected HudElementModule(String name, String description, int defaultX, int defaultY) {
        this(name, description, Category.HUD, defaultX, defaultY);
    }

    protected HudElementModule(String name, String description, Category category, int defaultX, int defaultY) {
        super(name, description, category);
        this.x = defaultX;
        this.y = defaultY;
        setVisible(false);
    }

    /** Renders at the given origin in unscaled space, using preview data when {@code preview}. */
    public abstract void render(class_332 ctx, int originX, int originY, boolean preview);

    public void renderScaled(class_332 ctx, int screenW, int screenH, boolean preview) {
        float s = scale.getFloat();
        int ox = resolveX(screenW);
        int oy = resolveY(screenH);
        ctx.method_51448().pushMatrix();
        ctx.method_51448().translate(ox, oy);
        ctx.method_51448().scale(s, s);
        render(ctx, 0, 0, preview);
        ctx.method_51448().popMatrix();
    }

    public int scaledWidth() {
        return Math.round(width * scale.getFloat());
    }

    public int scaledHeight() {
        return Math.round(height * scale.getFloat());
    }

    public int resolveX(int screenW) {
        return x < 0 ? screenW + x + 1 - scaledWidth() : x;
    }

    public int resolveY(int screenH) {
        return y < 0 ? screenH + y + 1 - scaledHeight() : y;
    }

    /** Places the element at a top-left position, clamped to the screen. */
    public void moveTo(int left, int top, int screenW, int screenH) {
        int sw = scaledWidth();
        int sh = scaledHeight();
        left = Math.max(0, Math.min(screenW - sw, left));
        top = Math.max(0, Math.min(screenH - sh, top));
        x = left + sw / 2 > screenW / 2 ? -(screenW - left - sw) - 1 : left;
        y = top + sh / 2 > screenH / 2 ? -(screenH - top - sh) - 1 : top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
