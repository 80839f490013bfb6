package net.privirex.util;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public final class Logo {

	private static final class_2960 MARK = class_2960.method_60655("evade", "textures/gui/logo_mark.png");
	private static final class_2960 WORD = class_2960.method_60655("evade", "textures/gui/logo_word.png");

	// share of the word texture's height taken by the letters
	private static final float WORD_LETTER_FRACTION = 0.62f;

	// texture sizes (px)
	private static final int MARK_SRC = 128;
	private static final int WORD_SRC_W = 320;
	private static final int WORD_SRC_H = 96;

	private Logo() {}

	/** The shield alone. Square source → natural aspect. */
	public static void mark(class_332 ctx, int x, int y, int size) {
		ctx.method_25302(class_10799.field_56883, MARK, x, y,
				0.0f, 0.0f, size, size, MARK_SRC, MARK_SRC, MARK_SRC, MARK_SRC);
	}

	/**
	 * The wordmark alone, its letter height = letterHeight; the texture is
	 * shifted up by part of its empty margin so the letters start at y.
	 * @return rendered width in px (aspect preserved)
	 */
	public static int word(class_332 ctx, int x, int y, int letterHeight) {
		int h = Math.round(letterHeight / WORD_LETTER_FRACTION);
		int w = Math.round(h * ((float) WORD_SRC_W / WORD_SRC_H));
		int top = y - Math.round((h - letterHeight) * 0.42f);
		ctx.method_25302(class_10799.field_56883, WORD, x, top,
				0.0f, 0.0f, w, h, WORD_SRC_W, WORD_SRC_H, WORD_SRC_W, WORD_SRC_H);
		return w;
	}

	/** Width word() would return, for layout. */
	public static int wordWidth(int letterHeight) {
		int h = Math.round(letterHeight / WORD_LETTER_FRACTION);
		return Math.round(h * ((float) WORD_SRC_W / WORD_SRC_H));
	}

	/**
	 * The lockup: mark + word, with the mark's top-left corner at (x, y).
	 * @param markSize the shield's height in px; the word is vertically centred on it
	 * @return total width of the lockup
	 */
	public static int lockup(class_332 ctx, int x, int y, int markSize) {
		mark(ctx, x, y, markSize);
		int letter = Math.max(6, Math.round(markSize * 0.52f));
		int gap = Math.max(2, markSize / 6);
		int wx = x + markSize + gap;
		// vertically centred next to the mark
		return (wx - x) + word(ctx, wx, y + (markSize - letter) / 2, letter);
	}

	public static int lockupWidth(int markSize) {
		int letter = Math.max(6, Math.round(markSize * 0.52f));
		return markSize + Math.max(2, markSize / 6) + wordWidth(letter);
	}
}
