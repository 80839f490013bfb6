package net.privirex.module.world;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_1268;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.minecraft.class_3965;

/** Mines a whole vein of ores / a tree's logs from a single crosshair break. */
public class VeinMiner extends Module {
	/**
	 * Checked only once per expanded position in collect, so one expansion can push the queue up
	 * to 26 entries past this value.
	 */
	private final NumberSetting limit = add(new NumberSetting("Max Blocks", 32.0, 4.0, 128.0, 4.0));
	private final BooleanSetting oresOnly = add(new BooleanSetting("Ores & Logs Only", true));

	/**
	 * Position that triggers collect once it reads as air; watchingBlock is the block type every
	 * later queued position must still match.
	 */
	private class_2338 watching;
	private class_2248 watchingBlock;
	private final Deque<class_2338> queue = new ArrayDeque<>();
	private class_2338 current;

	public VeinMiner() {
		super("VeinMiner", "Mines whole ore veins and trees.", Category.WORLD);
	}

	@Override
	protected void onDisable() {
		watching = null;
		queue.clear();
		current = null;
	}

	@Override
	public void onTick() {
		// remember the block being attacked so its vein can be collected once it is broken
		if (queue.isEmpty() && current == null && mc.field_1690.field_1886.method_1434()
				&& mc.field_1765 instanceof class_3965 hit) {
			// Only sampled while idle, so the module's own mining does not replace the target
			// mid-vein.
			class_2680 state = mc.field_1687.method_8320(hit.method_17777());
			// Air is never watched; with oresOnly off, any non-air block qualifies.
			if (!state.method_26215() && (!oresOnly.get() || isVeinBlock(state.method_26204()))) {
				watching = hit.method_17777();
				watchingBlock = state.method_26204();
			}
		}
		// Cleared right after collect, so one break triggers exactly one flood fill.
		if (watching != null && mc.field_1687.method_8320(watching).method_26215()) {
			collect(watching, watchingBlock);
			watching = null;
		}
		if (current != null && (mc.field_1687.method_8320(current).method_26204() != watchingBlock
				|| mc.field_1724.method_33571().method_1025(class_243.method_24953(current)) > 25.0)) current = null;
		// Entries whose block type changed or that fail the 25.0 distance check are dropped, not
		// retried later.
		while (current == null && !queue.isEmpty()) {
			class_2338 next = queue.poll();
			if (mc.field_1687.method_8320(next).method_26204() == watchingBlock
					&& mc.field_1724.method_33571().method_1025(class_243.method_24953(next)) <= 25.0) {
				current = next;
			}
		}
		// Repeated every tick on the same position until it is broken, changes or leaves reach,
		// always passing the same face.
		if (current != null) {
			mc.field_1761.method_2902(current, class_2350.field_11036);
			mc.field_1724.method_6104(class_1268.field_5808);
		}
	}

	/** Flood-fill from a broken block to everything connected with the same block type. */
	private void collect(class_2338 start, class_2248 block) {
		// The start is marked seen so it is never queued itself.
		Set<class_2338> seen = new HashSet<>();
		Deque<class_2338> open = new ArrayDeque<>();
		open.add(start);
		seen.add(start);
		while (!open.isEmpty() && queue.size() < limit.getInt()) {
			class_2338 pos = open.poll();
			// The full 3x3x3 cube is scanned, so edge- and corner-diagonal blocks count as
			// connected (26 neighbours).
			for (class_2338 neighbor : class_2338.method_10097(pos.method_10069(-1, -1, -1), pos.method_10069(1, 1, 1))) {
				class_2338 immutable = neighbor.method_10062();
				if (seen.add(immutable) && mc.field_1687.method_8320(immutable).method_26204() == block) {
					queue.add(immutable);
					open.add(immutable);
				}
			}
		}
	}

	/**
	 * Tags are tested on the default state, so only block-type membership matters, not the broken
	 * block's actual state.
	 */
	private static boolean isVeinBlock(class_2248 block) {
		class_2680 state = block.method_9564();
		return state.method_26164(class_3481.field_15475) || state.method_26164(class_3481.field_29193)
				|| state.method_26164(class_3481.field_28988) || state.method_26164(class_3481.field_23062)
				|| state.method_26164(class_3481.field_28989) || state.method_26164(class_3481.field_29194)
				|| state.method_26164(class_3481.field_28991) || state.method_26164(class_3481.field_28990)
				|| state.method_26164(class_3481.field_29195) || block == class_2246.field_10213
				|| block == class_2246.field_22109 || block == class_2246.field_23077;
	}

	@Override
	public String getSuffix() {
		// Null while idle; the count excludes current because it has already been polled.
		return queue.isEmpty() ? null : String.valueOf(queue.size());
	}
}
