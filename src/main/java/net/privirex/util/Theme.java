package net.privirex.util;

import net.minecraft.class_332;

/** Tema Evade: rojo sobre carbón. Helpers de pintura redondeada. */
public final class Theme {

	public static final int RED = 0xFFE11D2E;
	public static final int RED_BRIGHT = 0xFFFF3B4C;
	public static final int RED_DARK = 0xFF7A0D18;

	public static final int BG = 0xF20A0A0C;
	public static final int SIDEBAR = 0xFF0E0E11;
	public static final int CARD = 0xFF15151A;
	public static final int CARD_HOVER = 0xFF1C1C22;
	public static final int BORDER = 0xFF26262D;

	public static final int TEXT = 0xFFF2F2F5;
	public static final int TEXT_DIM = 0xFF8A8A96;
	public static final int TEXT_FAINT = 0xFF55555F;

	public static final int HUD_BG = 0x900A0A0C;

	private Theme() {}

	/** Rectángulo con esquinas recortadas (2px) via escalera de scanlines. */
	public static void round(class_332 ctx, int x1, int y1, int x2, int y2, int color) {
		if (x2 - x1 < 4 || y2 - y1 < 4) {
			ctx.method_25294(x1, y1, x2, y2, color);
			return;
		}
		ctx.method_25294(x1 + 2, y1, x2 - 2, y1 + 1, color);
		ctx.method_25294(x1 + 1, y1 + 1, x2 - 1, y1 + 2, color);
		ctx.method_25294(x1, y1 + 2, x2, y2 - 2, color);
		ctx.method_25294(x1 + 1, y2 - 2, x2 - 1, y2 - 1, color);
		ctx.method_25294(x1 + 2, y2 - 1, x2 - 2, y2, color);
	}

	/** Borde de 1px en {@code border} con interior en {@code fill}. */
	public static void roundBordered(class_332 ctx, int x1, int y1, int x2, int y2, int fill, int border) {
		round(ctx, x1, y1, x2, y2, border);
		round(ctx, x1 + 1, y1 + 1, x2 - 1, y2 - 1, fill);
	}

	public static void hudBox(class_332 ctx, int x, int y, int w, int h) {
		round(ctx, x, y, x + w, y + h, HUD_BG);
		ctx.method_25294(x + 2, y, x + w - 2, y + 1, RED);
	}

	/** Toggle pill (20×10). {@code t} = progreso de la animación 0..1. */
	public static void toggle(class_332 ctx, int x, int y, float t) {
		int w = 20, h = 10;
		int track = lerpColor(0xFF2A2A31, RED, t);
		round(ctx, x, y, x + w, y + h, track);
		int knobX = x + 1 + Math.round((w - h) * t);
		round(ctx, knobX, y + 1, knobX + h - 2, y + h - 1, 0xFFFFFFFF);
	}

	public static int lerpColor(int a, int b, float t) {
		t = Math.max(0f, Math.min(1f, t));
		int aa = a >>> 24, ar = (a >> 16) & 0xFF, ag = (a >> 8) & 0xFF, ab = a & 0xFF;
		int ba = b >>> 24, br = (b >> 16) & 0xFF, bg = (b >> 8) & 0xFF, bb = b & 0xFF;
		return (Math.round(aa + (ba - aa) * t) << 24)
				| (Math.round(ar + (br - ar) * t) << 16)
				| (Math.round(ag + (bg - ag) * t) << 8)
				| Math.round(ab + (bb - ab) * t);
	}

	public static int alpha(int color, float a) {
		int base = color >>> 24;
		return (Math.round(base * Math.max(0f, Math.min(1f, a))) << 24) | (color & 0xFFFFFF);
	}

}
