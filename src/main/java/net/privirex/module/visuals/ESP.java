package net.privirex.module.visuals;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ColorSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.ColorUtil;
import net.privirex.util.Theme;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_1542;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;

public class ESP extends Module {

	private final ModeSetting mode = add(new ModeSetting("Mode", "Box", "Box", "Glow", "Both"));
	private final BooleanSetting players = add(new BooleanSetting("Players", true));
	private final BooleanSetting mobs = add(new BooleanSetting("Mobs", true));
	private final BooleanSetting animals = add(new BooleanSetting("Animals", false));
	private final BooleanSetting items = add(new BooleanSetting("Items", false));
	private final BooleanSetting fill = add(new BooleanSetting("Fill", false));
	private final ColorSetting playerColor = add(new ColorSetting("Player Color", Theme.RED));
	private final ColorSetting mobColor = add(new ColorSetting("Mob Color", 0xFFFF8A1F));
	private final NumberSetting range = add(new NumberSetting("Range", 128, 16, 512, 16));
	private final BooleanSetting tracers = add(new BooleanSetting("Tracers", false));

	public ESP() {
		super("ESP", "Shows players and mobs through walls.", Category.VISUALS);
	}

	/**
	 * True if this entity should be drawn with the glow outline right now.
	 */
	public boolean glows(class_1297 entity) {
		// Glow is used in the "Glow" and "Both" modes, for the same entities the boxes would show.
		return isEnabled() && !mode.is("Box") && wanted(entity);
	}

	private boolean wanted(class_1297 entity) {
		// The distance is compared against range squared. The local player is never drawn.
		if (entity == mc.field_1724 || mc.field_1724.method_5858(entity) > range.get() * range.get()) return false;
		// Players for which method_7325 holds are skipped even when Players is on.
		if (entity instanceof class_1657 player) return players.get() && !player.method_7325();
		if (entity instanceof class_1569) return mobs.get();
		if (entity instanceof class_1429) return animals.get();
		if (entity instanceof class_1542) return items.get();
		// Any entity type not listed here is never drawn.
		return false;
	}

	private int color(class_1297 entity) {
		if (entity instanceof class_1657) return playerColor.get();
		if (entity instanceof class_1569) return mobColor.get();
		if (entity instanceof class_1542) return 0xFFFFFFFF;
		// Only animals reach this fallback among the drawn types, so they are always green.
		return 0xFF3BE37A;
	}

	@Override
	public void onRender(RenderContext ctx) {
		// In Glow mode nothing is drawn here; the outline comes through glows().
		if (mode.is("Glow")) return;

		for (class_1297 entity : mc.field_1687.method_18112()) {
			if (!wanted(entity)) continue;

			class_243 pos = entity.method_30950(ctx.tickDelta);
			// The bounding box is moved by the difference between the interpolated position and
			// method_73189(), so it follows the entity smoothly between ticks.
			class_238 box = entity.method_5829().method_997(pos.method_1020(entity.method_73189()));

			int argb = color(entity);
			if (fill.get()) ctx.boxFilled(box, ColorUtil.withAlpha(argb, 40));
			ctx.boxOutline(box, argb, 1.8f);

			if (tracers.get()) ctx.line(ctx.crosshairPoint(), box.method_1005(), ColorUtil.withAlpha(argb, 150), 1.2f);
		}
	}

	@Override
	public String getSuffix() {
		return mode.get();
	}
}
