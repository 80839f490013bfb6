/* Stand-in for Minecraft's TextRenderer (intermediary class_327): plain state for the Evade mod to run on. */
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/** Measures text with the AWT font that class_332 paints it with; section-sign format codes take no width. */
public class class_327 {
    static { if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true"); }

    public final int field_2000 = 9; // font height
    public final Font font = new Font(Font.MONOSPACED, Font.PLAIN, 9);
    private final FontMetrics metrics;

    public class_327() {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = g.getFontMetrics(font);
        g.dispose();
    }

    /** The text without its section-sign format codes. */
    public static String strip(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\u00a7' && i + 1 < s.length()) i++;
            else sb.append(c);
        }
        return sb.toString();
    }

    public int method_1727(String text) { return text == null ? 0 : metrics.stringWidth(strip(text)); }

    /** trimToWidth: the longest start of the text that fits in maxWidth (codes kept). */
    public String method_27523(String text, int maxWidth) {
        int w = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) { i++; continue; }
            w += metrics.charWidth(c);
            if (w > maxWidth) return text.substring(0, i);
        }
        return text;
    }
}
