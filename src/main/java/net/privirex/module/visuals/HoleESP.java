package net.privirex.module.visuals;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.NumberSetting;
import net.privirex.util.HoleUtil;
import net.minecraft.class_2338;
import net.minecraft.class_238;

public class HoleESP extends Module {

	private final NumberSetting range = add(new NumberSetting("Range", 8, 3, 16, 1));
	private final NumberSetting height = add(new NumberSetting("Height", 0.15, 0, 1, 0.05));

	private final List<class_2338> bedrock = new ArrayList<>();
	private final List<class_2338> obsidian = new ArrayList<>();
	private int refresh;

	public HoleESP() {
		super("HoleESP", "Highlights safe holes near you.", Category.VISUALS);
	}

	@Override
	public void onTick() {
		// This runs on the first tick, then skips 5 ticks, so it refreshes every 6th tick.
		if (refresh-- > 0) return;
		refresh = 5;

		bedrock.clear();
		obsidian.clear();
		int r = range.getInt();
		// The third argument is capped at 6 whatever the range setting.
		for (class_2338 pos : HoleUtil.near(mc.field_1724.method_24515(), r, Math.min(r, 6))) {
			(HoleUtil.type(pos) == HoleUtil.Type.BEDROCK ? bedrock : obsidian).add(pos);
		}
	}

	@Override
	public void onRender(RenderContext ctx) {
		for (class_2338 pos : bedrock) draw(ctx, pos, 0xFF3DDC84);
		for (class_2338 pos : obsidian) draw(ctx, pos, 0xFFFFB020);
	}

	private void draw(RenderContext ctx, class_2338 pos, int color) {
		// Height is floored at 0.01, so a setting of 0 still draws a thin box.
		class_238 b = new class_238(pos.method_10263(), pos.method_10264(), pos.method_10260(), pos.method_10263() + 1, pos.method_10264() + Math.max(0.01, height.get()), pos.method_10260() + 1);
		// The fill keeps the RGB of the colour and replaces alpha with 0x40.
		ctx.boxFilled(b, (color & 0x00FFFFFF) | 0x40000000);
		ctx.boxOutline(b, color, 1.5f);
	}

	public int count() {
		return bedrock.size() + obsidian.size();
	}

	@Override
	public String getSuffix() {
		return String.valueOf(count());
	}
}
