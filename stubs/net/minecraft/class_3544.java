/* Stand-in for Minecraft's StringHelper (intermediary class_3544): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Locale;

public class class_3544 {
    /** formatTicks: mm:ss, or hh:mm:ss past an hour. */
    public static String method_15439(int ticks, float tickRate) {
        int s = (int) Math.floor(ticks / tickRate), m = s / 60, h = m / 60;
        s %= 60;
        m %= 60;
        return h > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }
}
