package net.privirex.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

public final class Notifications {

	private record Toast(String title, String text, boolean good, long start) {}

	private static final List<Toast> toasts = new ArrayList<>();
	private static final long LIFE = 2200L;

	private Notifications() {}

	public static void push(String title, String text, boolean good) {
		toasts.add(new Toast(title, text, good, System.currentTimeMillis()));
		if (toasts.size() > 5) toasts.removeFirst();
	}

	public static void render(class_332 ctx) {
		long now = System.currentTimeMillis();
		toasts.removeIf(t -> now - t.start > LIFE);
		class_327 font = class_310.method_1551().field_1772;
		int sw = ctx.method_51421();
		int y = ctx.method_51443() / 2 - 20;

		for (var t : toasts) {
			long age = now - t.start;
			float in = Math.min(1f, age / 180f);
			float out = Math.min(1f, (LIFE - age) / 220f);
			float vis = ease(Math.min(in, out));

			int w = Math.max(font.method_1727(t.title), font.method_1727(t.text)) + 18;
			int x = sw - Math.round((w + 6) * vis);

			Theme.round(ctx, x, y, x + w, y + 26, 0xE60A0A0C);
			ctx.method_25294(x, y + 2, x + 2, y + 24, t.good ? Theme.RED : Theme.TEXT_FAINT);
			ctx.method_25303(font, t.title, x + 9, y + 4, Theme.TEXT);
			ctx.method_25303(font, t.text, x + 9, y + 15,
					t.good ? Theme.RED_BRIGHT : Theme.TEXT_DIM);

			int bw = Math.round((w - 4) * (1f - age / (float) LIFE));
			ctx.method_25294(x + 2, y + 25, x + 2 + bw, y + 26, Theme.alpha(Theme.RED, 0.6f));

			y += 30;
		}
	}

	private static float ease(float t) {
		return 1f - (1f - t) * (1f - t) * (1f - t);
	}
}
