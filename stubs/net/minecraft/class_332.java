/* Stand-in for Minecraft's DrawContext (intermediary class_332): plain state for the Evade mod to run on. */
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

/** Paints fills, gradients, text and textures into an image the size of the scaled window, through its matrix stack. */
public class class_332 {
    private static final Map<class_2960, Optional<BufferedImage>> TEXTURES = new ConcurrentHashMap<>();
    private final BufferedImage image;
    private final Graphics2D g;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final Deque<Rectangle> scissors = new ArrayDeque<>();

    public class_332(int width, int height) { this(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB)); }

    public class_332(BufferedImage image) {
        this.image = image;
        this.g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setComposite(AlphaComposite.SrcOver);
    }

    /** What was painted so far. */
    public BufferedImage image() { return image; }

    public int method_51421() { return image.getWidth(); }
    public int method_51443() { return image.getHeight(); }
    public Matrix3x2fStack method_51448() { return matrices; }

    /** Prepares the graphics for one paint: the current matrix and the scissor in effect. */
    private Graphics2D prepare() {
        g.setTransform(new AffineTransform());
        g.setClip(scissors.peek());
        Matrix3x2f m = matrices;
        g.setTransform(new AffineTransform(m.m00, m.m01, m.m10, m.m11, m.m20, m.m21));
        return g;
    }

    private static Color color(int argb) { return new Color(argb, true); }

    // ---- fills ----

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        if (x1 > x2) { int t = x1; x1 = x2; x2 = t; }
        if (y1 > y2) { int t = y1; y1 = y2; y2 = t; }
        if ((color >>> 24) == 0 || x1 == x2 || y1 == y2) return;
        Graphics2D gr = prepare();
        gr.setColor(color(color));
        gr.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** A vertical gradient from colorStart (top) to colorEnd (bottom). */
    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        if (x1 > x2) { int t = x1; x1 = x2; x2 = t; }
        if (y1 > y2) { int t = y1; y1 = y2; y2 = t; }
        Graphics2D gr = prepare();
        gr.setPaint(new GradientPaint(0, y1, color(colorStart), 0, y2, color(colorEnd)));
        gr.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** A one-pixel frame around (x, y, width, height). */
    public void method_73198(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    // ---- scissor ----

    /** enableScissor: later paints stay inside the (transformed) rectangle and any enclosing one. */
    public void method_44379(int x1, int y1, int x2, int y2) {
        Shape s = new AffineTransform(matrices.m00, matrices.m01, matrices.m10, matrices.m11, matrices.m20, matrices.m21)
                .createTransformedShape(new Rectangle(x1, y1, x2 - x1, y2 - y1));
        Rectangle r = s.getBounds();
        Rectangle outer = scissors.peek();
        scissors.push(outer == null ? r : r.intersection(outer));
    }

    public void method_44380() { scissors.poll(); }

    // ---- text ----

    public void method_25303(class_327 tr, String text, int x, int y, int color) { method_51433(tr, text, x, y, color, true); }

    /** Text at (x, y) (its top), section-sign color codes honoured; a shadow one pixel down-right when asked. */
    public void method_51433(class_327 tr, String text, int x, int y, int color, boolean shadow) {
        if (text == null || (color >>> 24) == 0) return;
        if (shadow) paintText(tr, text, x + 1, y + 1, color, true);
        paintText(tr, text, x, y, color, false);
    }

    private void paintText(class_327 tr, String text, int x, int y, int color, boolean shadow) {
        Graphics2D gr = prepare();
        gr.setFont(tr.font);
        int cur = color, cx = x, baseline = y + 7;
        StringBuilder run = new StringBuilder();
        for (int i = 0; i <= text.length(); i++) {
            boolean code = i + 1 < text.length() && text.charAt(i) == '\u00a7';
            if (i == text.length() || code) {
                if (!run.isEmpty()) {
                    int c = shadow ? (cur & 0xFF000000) | ((cur & 0xFCFCFC) >> 2) : cur;
                    gr.setColor(color(c));
                    gr.drawString(run.toString(), cx, baseline);
                    cx += tr.method_1727(run.toString());
                    run.setLength(0);
                }
                if (code) {
                    class_124 f = class_124.byCode(text.charAt(++i));
                    if (f == class_124.field_1070) cur = color;
                    else if (f != null && f.color >= 0) cur = (color & 0xFF000000) | f.color;
                }
            } else run.append(text.charAt(i));
        }
    }

    // ---- textures and items ----

    /** The texture's image from the class path (assets/<ns>/<path>), if there is one. */
    private static BufferedImage texture(class_2960 id) {
        return TEXTURES.computeIfAbsent(id, k -> {
            String s = k.toString(), path = "/assets/" + s.replaceFirst(":", "/");
            try (InputStream in = class_332.class.getResourceAsStream(path)) {
                return in == null ? Optional.empty() : Optional.ofNullable(ImageIO.read(in));
            } catch (Exception e) {
                return Optional.empty();
            }
        }).orElse(null);
    }

    /** drawTexture: the region (u, v, regionWidth, regionHeight) of a textureWidth x textureHeight texture into (x, y, width, height). */
    public void method_25302(RenderPipeline pipeline, class_2960 id, int x, int y, float u, float v, int width, int height,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        BufferedImage tex = texture(id);
        if (tex == null || width <= 0 || height <= 0) return;
        double sx = (double) tex.getWidth() / textureWidth, sy = (double) tex.getHeight() / textureHeight;
        int u0 = (int) Math.round(u * sx), v0 = (int) Math.round(v * sy);
        int u1 = (int) Math.round((u + regionWidth) * sx), v1 = (int) Math.round((v + regionHeight) * sy);
        prepare().drawImage(tex, x, y, x + width, y + height, u0, v0, u1, v1, null);
    }

    /** drawGuiTexture: a GUI sprite (assets/<ns>/textures/gui/sprites/<path>.png) stretched over (x, y, width, height). */
    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
        class_2960 file = class_2960.method_60654(sprite.toString().replaceFirst(":", ":textures/gui/sprites/") + ".png");
        BufferedImage tex = texture(file);
        if (tex != null) prepare().drawImage(tex, x, y, width, height, null);
    }

    /** drawItem: items have no textures here; a non-empty stack shows as a light square. */
    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) method_25294(x + 2, y + 2, x + 14, y + 14, 0x60FFFFFF);
    }

    /** drawStackOverlay: the count (when above 1) and a durability bar for a damaged item. */
    public void method_51431(class_327 tr, class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        if (stack.method_7986()) {
            float frac = 1f - (float) stack.method_7919() / stack.method_7936();
            int w = Math.round(13f * frac);
            int rgb = Color.HSBtoRGB(frac / 3f, 1f, 1f) & 0xFFFFFF;
            method_25294(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
            method_25294(x + 2, y + 13, x + 2 + w, y + 14, 0xFF000000 | rgb);
        }
        if (stack.method_7947() != 1) {
            String s = String.valueOf(stack.method_7947());
            method_25303(tr, s, x + 19 - 2 - tr.method_1727(s), y + 6 + 3, 0xFFFFFFFF);
        }
    }
}
