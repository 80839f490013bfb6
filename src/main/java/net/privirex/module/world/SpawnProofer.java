package net.privirex.module.world;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.minecraft.class_1747;
import net.minecraft.class_1944;
import net.minecraft.class_2248;
import net.minecraft.class_2269;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2440;
import net.minecraft.class_2482;
import net.minecraft.class_2577;
import net.minecraft.class_2680;

/**
 * Places a fitting block from the hotbar on unlit solid floors around you
 * that have two free blocks of air above, so mobs can't spawn there.
 */
public class SpawnProofer extends Module {
	private final NumberSetting range = add(new NumberSetting("Range", 4.0, 1.0, 6.0, 0.5));
	private final NumberSetting perTick = add(new NumberSetting("Blocks/Tick", 2.0, 1.0, 6.0, 1.0));

	public SpawnProofer() {
		super("SpawnProofer", "Stops mobs spawning around you.", Category.WORLD);
	}

	@Override
	public void onTick() {
		int slot = BlockUtil.findBlockInHotbar(s -> {
			class_2248 b = ((class_1747) s.method_7909()).method_7711();
			return b instanceof class_2482
					|| b instanceof class_2269
					|| b instanceof class_2440
					|| b instanceof class_2577;
		});
		if (slot == -1) return;
		int r = (int) Math.ceil(range.get());
		int done = 0;
		class_2338 c = mc.field_1724.method_24515();
		for (class_2338 p : class_2338.method_10097(c.method_10069(-r, -2, -r), c.method_10069(r, 2, r))) {
			if (done >= perTick.getInt()) return;
			class_2338 up = p.method_10084();
			class_2680 floor = mc.field_1687.method_8320(p);
			if (floor.method_26206(mc.field_1687, p, class_2350.field_11036)
					&& mc.field_1687.method_8320(up).method_26215()
					&& mc.field_1687.method_8320(up.method_10084()).method_26215()
					&& mc.field_1687.method_8314(class_1944.field_9282, up) <= 0
					&& BlockUtil.withinReach(up.method_10062())) {
				if (BlockUtil.place(up.method_10062(), slot, true, true)) done++;
			}
		}
	}
}
