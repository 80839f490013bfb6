package net.privirex.module.mods;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.KeySetting;
import net.privirex.setting.NumberSetting;
import org.lwjgl.glfw.GLFW;

/**
 * Zoom: hold the zoom key to shrink the FOV by a chosen level, optionally
 * scroll to zoom further, smooth-animate the change, and (in cinematic mode)
 * smooth the camera rotation while zooming.
 */
public class Zoom extends Module {

    private final KeySetting key = add(new KeySetting("Zoom Key", GLFW.GLFW_KEY_C));
    private final NumberSetting level = add(new NumberSetting("Zoom Level", 4.0, 1.5, 50.0, 0.5));
    private final BooleanSetting scroll = add(new BooleanSetting("Scroll To Zoom", true));
    private final BooleanSetting smooth = add(new BooleanSetting("Smooth Zoom", true));
    private final BooleanSetting cinematic = add(new BooleanSetting("Cinematic Camera", false));

    private double current = 1.0;
    private double scrollMult = 1.0;
    private long lastFrame = System.nanoTime();
    private boolean savedSmooth, wasZooming;

    public Zoom() {
        super("Zoom", "Hold a key to zoom in.", Category.MODS);
        setEnabled(true); // always on; does nothing until the zoom key is held
    }

    /** Is the zoom key currently held (and the module enabled)? */
    public boolean zooming() {
        return isEnabled() && key.isDown();
    }

    /** FOV multiplier to apply (1 = no change). Smoothly animated each frame. */
    public double fovMultiplier() {
        long now = System.nanoTime();
        double dt = Math.min(0.1, (now - lastFrame) / 1.0e9);
        lastFrame = now;
        boolean zoomingNow = zooming();

        if (zoomingNow != wasZooming) { // transition: handle cinematic camera
            if (cinematic.get()) {
                if (zoomingNow) {
                    savedSmooth = mc.field_1690.field_1914;
                    mc.field_1690.field_1914 = true;
                } else {
                    mc.field_1690.field_1914 = savedSmooth;
                }
            }
            if (!zoomingNow) scrollMult = 1.0; // reset scroll zoom when released
            wasZooming = zoomingNow;
        }

        double target = zoomingNow ? 1.0 / Math.max(1.0, level.get() * scrollMult) : 1.0;

        if (smooth.get()) {
            // exponential approach toward target (~frame-rate independent)
            current += (target - current) * (1.0 - Math.exp(-14.0 * dt));
        } else {
            current = target;
        }
        return current;
    }

    /** Slow the mouse a little while zoomed in. */
    public double sensitivity() {
        return isEnabled() ? Math.min(1.0, current * 1.2) : 1.0;
    }

    /**
     * Called on scroll. While zoom is held and scroll-zoom is on, consume the
     * scroll and adjust the extra zoom multiplier.
     *
     * @return true if the scroll was consumed
     */
    public boolean onScroll(double amount) {
        if (!zooming() || !scroll.get()) return false;
        scrollMult *= (amount > 0) ? 1.15 : 1.0 / 1.15;
        scrollMult = Math.max(0.25, Math.min(8.0, scrollMult)); // total zoom ~ level*8
        return true;
    }
}
