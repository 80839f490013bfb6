package net.privirex.module.visuals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.privirex.command.CommandManager;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.ColorUtil;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2465;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2611;
import net.minecraft.class_2614;
import net.minecraft.class_2627;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2826;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_3719;

/**
 * Flags loaded chunks showing signs of player bases - storage, shulkers, spawners,
 * rotated deepslate and player blocks below y 0 - and highlights them.
 */
public class ChunkLocator extends Module {

	/**
	 * Shulker block entities also count toward this storage total, so one shulker can satisfy both
	 * this rule and the Shulkers rule.
	 */
	private final NumberSetting minStorage = add(new NumberSetting("Min Storage", 4, 1, 30, 1));
	private final BooleanSetting shulkers = add(new BooleanSetting("Shulkers", true));
	private final BooleanSetting deepslate = add(new BooleanSetting("Rotated Deepslate", true));
	private final BooleanSetting underground = add(new BooleanSetting("Deep Player Blocks", true));
	private final BooleanSetting spawners = add(new BooleanSetting("Spawners", false));
	private final BooleanSetting notify = add(new BooleanSetting("Notify", true));
	private final BooleanSetting followY = add(new BooleanSetting("Follow My Y", true));
	private final NumberSetting renderY = add(new NumberSetting("Render Y", 64, -64, 320, 1));
	private final NumberSetting perTick = add(new NumberSetting("Chunks/Tick", 4, 1, 32, 1));

	private record Hit(class_1923 pos, String reason) {}

	/**
	 * Keyed by the long form of the chunk position. Insertion order is kept, so hits are drawn in
	 * the order they were found.
	 */
	private final Map<Long, Hit> found = new LinkedHashMap<>();
	/**
	 * Stores the last scan time in ms per chunk key. refillQueue looks keys up through
	 * method_8331(x, z) and rebuilds positions from them, so that key must match method_8324.
	 */
	private final Map<Long, Long> lastScan = new HashMap<>();
	private final List<class_1923> queue = new ArrayList<>();

	private static final Predicate<class_2680> ROTATED_DEEPSLATE = state -> state.method_27852(class_2246.field_28888)
			&& state.method_28498(class_2465.field_11459)
			&& state.method_11654(class_2465.field_11459) != class_2350.class_2351.field_11052;

	private static final Predicate<class_2680> PLAYER_BLOCK = state -> state.method_27852(class_2246.field_9980)
			|| state.method_27852(class_2246.field_10181) || state.method_27852(class_2246.field_16333)
			|| state.method_27852(class_2246.field_16334) || state.method_27852(class_2246.field_10485)
			|| state.method_27852(class_2246.field_10535) || state.method_27852(class_2246.field_10312)
			|| state.method_27852(class_2246.field_10282) || state.method_27852(class_2246.field_10560)
			|| state.method_27852(class_2246.field_10615) || state.method_27852(class_2246.field_10443)
			|| state.method_27852(class_2246.field_10327) || state.method_27852(class_2246.field_23152)
			|| state.method_26164(class_3481.field_16443) || state.method_26164(class_3481.field_21490)
			|| state.method_27852(class_2246.field_10316);

	public ChunkLocator() {
		super("ChunkLocator", "Finds chunks with signs of player bases.", Category.VISUALS);
	}

	@Override
	protected void onEnable() {
		found.clear();
		lastScan.clear();
		queue.clear();
	}

	@Override
	public void onTick() {
		// The queue is refilled only once it is empty, so a full pass over the view ends before
		// newly loaded chunks are queued.
		if (queue.isEmpty()) refillQueue();

		long now = System.currentTimeMillis();
		// At most perTick chunks are scanned per tick, which spreads the work of a refill over
		// several ticks.
		for (int i = 0; i < perTick.getInt() && !queue.isEmpty(); i++) {
			// Taking from the end is cheap for this list. The sort puts the farthest chunk first,
			// so the nearest chunks come out first.
			class_1923 cp = queue.remove(queue.size() - 1);
			class_2818 chunk = mc.field_1687.method_2935().method_2857(cp.field_9181, cp.field_9180, class_2806.field_12803, false);
			// Chunks that are not loaded get no lastScan entry, so they are queued again on the
			// next refill.
			if (chunk == null) continue;

			lastScan.put(cp.method_8324(), now);
			String reason = scan(chunk);
			Long key = cp.method_8324();

			// A chunk that no longer shows any sign loses its hit. An existing hit is not notified
			// again, and its reason text stays as first found.
			if (reason == null) {
				found.remove(key);
			} else if (!found.containsKey(key)) {
				found.put(key, new Hit(cp, reason));
				if (notify.get()) {
					CommandManager.print("§dChunk §f" + cp.method_33940() + ", " + cp.method_33942() + " §7(" + reason + ")");
					mc.field_1724.method_5783(class_3417.field_14622.comp_349(), 0.6f, 1.6f);
				}
			}
		}
	}

	private void refillQueue() {
		int radius = mc.field_1690.method_38521();
		class_1923 center = mc.field_1724.method_31476();
		long now = System.currentTimeMillis();

		for (int x = center.field_9181 - radius; x <= center.field_9181 + radius; x++) {
			for (int z = center.field_9180 - radius; z <= center.field_9180 + radius; z++) {
				Long last = lastScan.get(class_1923.method_8331(x, z));
				// A chunk is rescanned only after more than 10 s have passed since its last scan.
				if (last == null || now - last > 10_000) queue.add(new class_1923(x, z));
			}
		}
		// nearest chunks get scanned (and notified) first
		queue.sort((first, second) -> Double.compare(dist(second, center), dist(first, center)));
		// Entries are kept up to 4 chunks past the view radius, so small moves back and forth do
		// not force rescans.
		lastScan.keySet().removeIf(k -> {
			class_1923 p = new class_1923(k);
			return Math.abs(p.field_9181 - center.field_9181) > radius + 4 || Math.abs(p.field_9180 - center.field_9180) > radius + 4;
		});
	}

	/**
	 * Returns squared distance, which is enough for ordering. Chunks 3 and 4 apart on the two axes
	 * give 25.
	 */
	private static double dist(class_1923 first, class_1923 second) {
		double dx = first.field_9181 - second.field_9181;
		double dz = first.field_9180 - second.field_9180;
		return dx * dx + dz * dz;
	}

	/**
	 * Returns null when no sign is found, otherwise every reason joined with ", ".
	 */
	private String scan(class_2818 chunk) {
		List<String> reasons = new ArrayList<>();

		int storage = 0, shulkerCount = 0, spawnerCount = 0;
		for (class_2586 blockEntity : chunk.method_12214().values()) {
			if (blockEntity instanceof class_2627) shulkerCount++;
			if (blockEntity instanceof class_2595 || blockEntity instanceof class_3719
					|| blockEntity instanceof class_2627 || blockEntity instanceof class_2611
					|| blockEntity instanceof class_2614) storage++;
			if (blockEntity instanceof class_2636) spawnerCount++;
		}

		// The storage rule has no on/off toggle. It only depends on the Min Storage threshold.
		if (storage >= minStorage.getInt()) reasons.add(storage + " storage");
		if (shulkers.get() && shulkerCount > 0) reasons.add(shulkerCount + " shulker" + (shulkerCount > 1 ? "s" : ""));
		if (spawners.get() && spawnerCount > 0) reasons.add("spawner");

		if (deepslate.get() || underground.get()) {
			class_2826[] sections = chunk.method_12006();
			int bottom = chunk.method_32891();
			boolean rotated = false, deepBlocks = false;
			for (int i = 0; i < sections.length; i++) {
				class_2826 section = sections[i];
				// Sections that are null, or for which method_38292 holds, are skipped.
				if (section == null || section.method_38292()) continue;
				// The section index is offset by the chunk's bottom section. With bottom -4, i = 3
				// gives y -16 and i = 4 gives y 0.
				int sectionY = (bottom + i) * 16;
				if (sectionY >= 16) break; // only sections below y 16 are checked

				if (deepslate.get() && !rotated && section.method_19523(ROTATED_DEEPSLATE)) rotated = true;
				// Player blocks count only in sections that start below y 0. Deepslate is checked
				// in every section below y 16.
				if (underground.get() && !deepBlocks && sectionY < 0 && section.method_19523(PLAYER_BLOCK)) deepBlocks = true;
			}
			if (rotated) reasons.add("rotated deepslate");
			if (deepBlocks) reasons.add("player blocks underground");
		}

		return reasons.isEmpty() ? null : String.join(", ", reasons);
	}

	@Override
	public void onRender(RenderContext ctx) {
		double y = followY.get() ? mc.field_1724.method_30950(ctx.tickDelta).field_1351 : renderY.get();
		// Alpha pulses between 20 and 100 with a period of 2π·300 ms, about 1.9 s.
		int pulse = (int) (60 + 40 * Math.sin(System.currentTimeMillis() / 300.0));
		for (Hit h : found.values()) {
			double x1 = h.pos.method_8326(), z1 = h.pos.method_8328(), x2 = x1 + 16, z2 = z1 + 16;
			// Colour is chosen by matching the reason text built in scan. Renaming those strings
			// changes which hits are drawn red.
			int color = h.reason.contains("shulker") || h.reason.contains("storage") ? 0xFFFF5050 : 0xFFFFC040;
			ctx.flatQuad(x1, z1, x2, z2, y, ColorUtil.withAlpha(color, pulse));
			ctx.line(new class_243(x1, y, z1), new class_243(x2, y, z1), color, 2);
			ctx.line(new class_243(x2, y, z1), new class_243(x2, y, z2), color, 2);
			ctx.line(new class_243(x2, y, z2), new class_243(x1, y, z2), color, 2);
			ctx.line(new class_243(x1, y, z2), new class_243(x1, y, z1), color, 2);
		}
	}

	@Override
	public String getSuffix() {
		return String.valueOf(found.size());
	}
}
