package net.privirex.util;

import java.awt.Color;

/** Small color helpers shared by the HUD, panel, and ESP. */
public final class ColorUtil {

    public static final int ACCENT = 0xFF8A5CF6;       // static purple
    public static final int PANEL_BG = 0xE0141418;     // panel body
    public static final int HEADER_BG = 0xFF1E1B2E;    // panel titlebar
    public static final int HOVER = 0x30FFFFFF;        // row hover wash
    public static final int TEXT = 0xFFE6E6F0;
    public static final int TEXT_DIM = 0xFF8E8EA0;
    public static final int HUD_BG = 0x90101014;

    private ColorUtil() {}

    /**
     * Smoothly cycling rainbow. A full loop takes 4 seconds.
     *
     * @param offsetMs per-caller hue offset
     */
    public static int rainbow(long offsetMs, float saturation, float brightness) {
        // 4000 ms per loop, so offsetMs 1000 shifts the hue by a quarter turn.
        float hue = ((System.currentTimeMillis() + offsetMs) % 4000L) / 4000f;
        // & binds before |, so the RGB part is masked and alpha forced to 0xFF.
        return 0xFF000000 | Color.HSBtoRGB(hue, saturation, brightness) & 0xFFFFFF;
    }

    /** Health-style gradient: green → yellow → red for fraction 1 → 0. */
    public static int healthColor(float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        // Hue f/3: 1 gives 1/3 (green), 0.5 gives 1/6 (yellow), 0 gives red; out-of-range input is
        // clamped first.
        return 0xFF000000 | Color.HSBtoRGB(f / 3f, 0.85f, 1f) & 0xFFFFFF;
    }

    public static int withAlpha(int color, int alpha) {
        // Alpha is clamped to 0-255 and any alpha already in color is discarded.
        return (Math.max(0, Math.min(255, alpha)) << 24) | (color & 0x00FFFFFF);
    }
}
