package net.privirex.module.visuals;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.NumberSetting;
import net.privirex.util.Theme;
import net.minecraft.class_1944;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

/**
 * Marks spots where a mob could spawn: no block light, a solid floor, two blocks
 * of headroom. Red means no sky light reaches it, orange means sky light does,
 * so mobs only spawn there when it is dark outside.
 */
public class LightOverlay extends Module {

	private final NumberSetting range = add(new NumberSetting("Range", 12, 4, 32, 1));

	private final List<class_2338> always = new ArrayList<>();
	private final List<class_2338> night = new ArrayList<>();
	private int refresh;

	public LightOverlay() {
		super("LightOverlay", "Shows where mobs can spawn.", Category.VISUALS);
	}

	@Override
	public void onTick() {
		// This runs on the first tick, then every 11th tick.
		if (refresh-- > 0) return;
		refresh = 10;

		always.clear();
		night.clear();
		int r = range.getInt();
		class_2338 center = mc.field_1724.method_24515();

		// Scans a box of ±r horizontally and ±6 vertically. With r = 12 that is 25·25·13 = 8125
		// positions.
		for (class_2338 pos : class_2338.method_10097(center.method_10069(-r, -6, -r), center.method_10069(r, 6, r))) {
			if (!spawnable(pos)) continue;

			(mc.field_1687.method_8314(class_1944.field_9284, pos) > 0 ? night : always).add(pos.method_10062());
		}
	}

	/** True if a mob could stand at feet-block pos given the blocks around it. */
	public boolean spawnable(class_2338 pos) {
		class_2680 state = mc.field_1687.method_8320(pos);
		// The feet block and the block above it are the two blocks of headroom; the feet block
		// must also hold no fluid.
		if (!state.method_26220(mc.field_1687, pos).method_1110() || !state.method_26227().method_15769()) return false;
		if (!mc.field_1687.method_8320(pos.method_10084()).method_26220(mc.field_1687, pos.method_10084()).method_1110()) return false;

		class_2338 down = pos.method_10074();
		class_2680 floor = mc.field_1687.method_8320(down);
		if (!floor.method_26206(mc.field_1687, down, class_2350.field_11036)) return false;
		// A floor of class_2246.field_9987, or one tagged class_3481.field_15467, never counts
		// even if it passes the face check.
		if (floor.method_27852(class_2246.field_9987) || floor.method_26164(class_3481.field_15467)) return false;

		// Block light must be 0. Sky light only decides the colour in onTick.
		return mc.field_1687.method_8314(class_1944.field_9282, pos) == 0;
	}

	@Override
	public void onRender(RenderContext ctx) {
		for (class_2338 pos : always) cross(ctx, pos, Theme.RED_BRIGHT);
		for (class_2338 pos : night) cross(ctx, pos, 0xFFFFB020);
	}

	private void cross(RenderContext ctx, class_2338 pos, int color) {
		// Lifted 0.02 so the cross sits just above the floor's top face.
		double y = pos.method_10264() + 0.02;
		ctx.line(new class_243(pos.method_10263() + 0.15, y, pos.method_10260() + 0.15), new class_243(pos.method_10263() + 0.85, y, pos.method_10260() + 0.85), color, 1.5f);
		ctx.line(new class_243(pos.method_10263() + 0.85, y, pos.method_10260() + 0.15), new class_243(pos.method_10263() + 0.15, y, pos.method_10260() + 0.85), color, 1.5f);
	}

	public int count() {
		return always.size() + night.size();
	}
}
