/*
 * Draws tiles for four movement bindings plus optional mouse and space rows, stacking the rows
 * down from top and setting height to the final offset. Every tile's highlight comes from anim,
 * which keeps a fade level per label in the fade map. A press jumps the level to 1, and a release
 * lets it decay by the real frame time that render measures. key and button draw the text, box
 * fills the rounded tile, and both take their blend factor from anim.
 */
package net.privirex.module.hud;

import java.util.HashMap;
import java.util.Map;

import net.privirex.module.HudElementModule;
import net.privirex.setting.BooleanSetting;
import net.privirex.util.ClickTracker;
import net.privirex.util.Theme;
import net.minecraft.class_304;
import net.minecraft.class_315;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** WASD + mouse buttons + space, with CPS and smooth press animation. */
public class KeystrokesHud extends HudElementModule {
    private final BooleanSetting mouse = add(new BooleanSetting("Mouse Buttons", true));
    private final BooleanSetting cps = add(new BooleanSetting("Show CPS", true));
    private final BooleanSetting space = add(new BooleanSetting("Space Bar", true));

    /**
     * Fade level per tile label, from 0 for idle to 1 for pressed; anim creates entries on first
     * use. Labels are the keys, so two tiles with the same label would share one level.
     */
    private final Map<String, Float> fade = new HashMap<>();
    /**
     * Nanosecond time of the previous render, seeded at construction so that the first frame has a
     * start point.
     */
    private long lastFrame = System.nanoTime();

    public KeystrokesHud() {
        super("Keystrokes", "Shows WASD, mouse and space presses.", -1, 120);
        setEnabled(true);
    }

    @Override
    public void render(class_332 ctx, int left, int top, boolean preview) {
        long now = System.nanoTime();
        // Frame time in seconds, capped at 0.1. One long gap between renders can therefore lower a
        // fade by at most 0.6 rather than clearing it at once.
        float dt = Math.min(0.1f, (now - lastFrame) / 1_000_000_000f);
        lastFrame = now;

        class_315 options = mc.field_1690;
        int keySize = 22;
        int gap = 2;
        // Three keys plus two gaps is 22*3 + 2*2 = 70 px, and the mouse row and space bar reuse
        // that width.
        width = keySize * 3 + gap * 2;
        int y = top;

        // W on top, A S D below
        key(ctx, "W", options.field_1894, left + keySize + gap, y, keySize, keySize, dt);
        y += keySize + gap;
        key(ctx, "A", options.field_1913, left, y, keySize, keySize, dt);
        key(ctx, "S", options.field_1881, left + keySize + gap, y, keySize, keySize, dt);
        key(ctx, "D", options.field_1849, left + (keySize + gap) * 2, y, keySize, keySize, dt);
        y += keySize + gap;

        if (mouse.get()) {
            // Each mouse button is (70 - 2) / 2 = 34 px wide, so the two buttons and the gap fill
            // exactly 70.
            int mw = (width - gap) / 2;
            button(ctx, "LMB", ClickTracker.leftDown(),
                    cps.get() ? ClickTracker.leftCps() + " CPS" : null, left, y, mw, keySize, dt);
            button(ctx, "RMB", ClickTracker.rightDown(),
                    cps.get() ? ClickTracker.rightCps() + " CPS" : null, left + mw + gap, y, mw, keySize, dt);
            y += keySize + gap;
        }

        if (space.get()) {
            float f = anim("SPACE", options.field_1903.method_1434(), dt);
            // The space row is a 12 px strip with a 28 px bar centred in it, and the bar blends
            // from Theme.TEXT toward opaque black as the fade rises.
            box(ctx, left, y, width, 12, f);
            ctx.method_25294(left + width / 2 - 14, y + 5, left + width / 2 + 14, y + 7,
                    Theme.lerpColor(Theme.TEXT, 0xFF000000, f));
            y += 12;
        }
        // Height is the sum of the rows drawn: 48 for the key rows alone, 72 with mouse buttons,
        // and 84 with the space bar as well.
        height = y - top;
    }

    private void key(class_332 ctx, String label, class_304 bind, int x, int y, int w, int h, float dt) {
        float f = anim(label, bind.method_1434(), dt);
        box(ctx, x, y, w, h, f);
        class_327 tr = mc.field_1772;
        // The label is centred from its measured width and an 8 px text height, and its colour
        // blends toward white as f rises.
        ctx.method_25303(tr, label, x + (w - tr.method_1727(label)) / 2, y + (h - 8) / 2,
                Theme.lerpColor(Theme.TEXT, 0xFFFFFFFF, f));
    }

    private void button(class_332 ctx, String label, boolean pressed, String sub, int x, int y, int w, int h, float dt) {
        float f = anim(label, pressed, dt);
        box(ctx, x, y, w, h, f);
        class_327 tr = mc.field_1772;
        // Without a subtitle the label is centred vertically; with one, it moves to 3 px from the
        // top so that the subtitle fits beneath.
        int ty = sub == null ? y + (h - 8) / 2 : y + 3;
        ctx.method_25303(tr, label, x + (w - tr.method_1727(label)) / 2, ty, Theme.TEXT);
        if (sub != null) {
            // The subtitle is drawn at 70% scale around a point translated to the tile's
            // horizontal centre at y + 13, and an x of minus half its width centres it. Push and
            // pop keep this transform from reaching later draws.
            ctx.method_51448().pushMatrix();
            ctx.method_51448().translate(x + w / 2f, y + 13);
            ctx.method_51448().scale(0.7f, 0.7f);
            ctx.method_25303(tr, sub, -tr.method_1727(sub) / 2, 0, 0xFFCCCCD4);
            ctx.method_51448().popMatrix();
        }
    }

    private void box(class_332 ctx, int x, int y, int w, int h, float f) {
        // With the background off, the idle colour is 0, so an unpressed tile blends from that
        // toward red at 85% alpha.
        int bg = background.get() ? Theme.HUD_BG : 0;
        Theme.round(ctx, x, y, x + w, y + h, Theme.lerpColor(bg, Theme.alpha(Theme.RED, 0.85f), f));
    }

    private float anim(String id, boolean pressed, float dt) {
        float v = fade.getOrDefault(id, 0f);
        // A press sets the level straight to 1, and a release lowers it by 6 per second down to 0.
        // A full fade clears in about 1/6 s, which is about 10 frames at 60 FPS.
        v = pressed ? 1f : Math.max(0, v - dt * 6f);
        fade.put(id, v);
        return v;
    }
}
