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
     * Press level from 0 to 1 per label; it is keyed by label text, so equal labels would share
     * one value.
     */
    private final Map<String, Float> fade = new HashMap<>();
    private long lastFrame = System.nanoTime();

    public KeystrokesHud() {
        super("Keystrokes", "Shows WASD, mouse and space presses.", -1, 120);
        setEnabled(true);
    }

    @Override
    public void render(class_332 ctx, int left, int top, boolean preview) {
        long now = System.nanoTime();
        // dt is in seconds, capped at 0.1 so a long pause between frames can't jump a fade in one
        // step.
        float dt = Math.min(0.1f, (now - lastFrame) / 1_000_000_000f);
        lastFrame = now;

        class_315 o = mc.field_1690;
        int s = 22;
        int gap = 2;
        // Three 22 px keys plus two 2 px gaps make 70 px.
        width = s * 3 + gap * 2;
        int y = top;

        // W on top, A S D below
        key(ctx, "W", o.field_1894, left + s + gap, y, s, s, dt);
        y += s + gap;
        key(ctx, "A", o.field_1913, left, y, s, s, dt);
        key(ctx, "S", o.field_1881, left + s + gap, y, s, s, dt);
        key(ctx, "D", o.field_1849, left + (s + gap) * 2, y, s, s, dt);
        y += s + gap;

        if (mouse.get()) {
            // The mouse row splits the width: (70 - 2) / 2 = 34 px per button.
            int mw = (width - gap) / 2;
            button(ctx, "LMB", ClickTracker.leftDown(),
                    cps.get() ? ClickTracker.leftCps() + " CPS" : null, left, y, mw, s, dt);
            button(ctx, "RMB", ClickTracker.rightDown(),
                    cps.get() ? ClickTracker.rightCps() + " CPS" : null, left + mw + gap, y, mw, s, dt);
            y += s + gap;
        }

        if (space.get()) {
            float f = anim("SPACE", o.field_1903.method_1434(), dt);
            box(ctx, left, y, width, 12, f);
            int bar = Theme.lerpColor(-855307, -16777216, f);
            ctx.method_25294(left + width / 2 - 14, y + 5, left + width / 2 + 14, y + 7, bar);
            y += 12;
        }
        // Height follows the optional rows: 48 for keys only, 60 with space, 72 with mouse, 84
        // with both.
        height = y - top;
    }

    private void key(class_332 ctx, String label, class_304 bind, int x, int y, int w, int h, float dt) {
        float f = anim(label, bind.method_1434(), dt);
        box(ctx, x, y, w, h, f);
        class_327 tr = mc.field_1772;
        ctx.method_25303(tr, label, x + (w - tr.method_1727(label)) / 2, y + (h - 8) / 2,
                Theme.lerpColor(-855307, -1, f));
    }

    private void button(class_332 ctx, String label, boolean pressed, String sub, int x, int y, int w, int h, float dt) {
        float f = anim(label, pressed, dt);
        box(ctx, x, y, w, h, f);
        class_327 tr = mc.field_1772;
        // Without a CPS line the label is centred vertically; with one it moves up to make room.
        int ty = sub == null ? y + (h - 8) / 2 : y + 3;
        ctx.method_25303(tr, label, x + (w - tr.method_1727(label)) / 2, ty, -855307);
        if (sub != null) {
            ctx.method_51448().pushMatrix();
            // The CPS text is scaled to 0.7 about x + w/2 so it stays centred; push and pop keep
            // the transform from reaching later draws.
            ctx.method_51448().translate(x + w / 2f, y + 13);
            ctx.method_51448().scale(0.7f, 0.7f);
            ctx.method_25303(tr, sub, -tr.method_1727(sub) / 2, 0, -3355436);
            ctx.method_51448().popMatrix();
        }
    }

    private void box(class_332 ctx, int x, int y, int w, int h, float f) {
        // With the background off, a released key fades to 0 instead of to the panel colour.
        int bg = background.get() ? -1878390260 : 0;
        Theme.round(ctx, x, y, x + w, y + h, Theme.lerpColor(bg, Theme.alpha(-2024146, 0.85f), f));
    }

    private float anim(String id, boolean pressed, float dt) {
        float v = fade.getOrDefault(id, 0f);
        // A press snaps to 1; a release decays at 6 per second, so a full fade takes about 1/6 s.
        v = pressed ? 1f : Math.max(0, v - dt * 6f);
        fade.put(id, v);
        return v;
    }
}
