package net.privirex.module.visuals;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.util.Label;
import net.privirex.util.Theme;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_332;
import net.minecraft.class_634;

/**
 * Remembers where players vanish. Tracked players are compared every tick - if one
 * leaves the world and the tab list, we keep them pinned with their last health
 * until they show up on the tab list again.
 */
public class LogoutSpots extends Module {

	private record Seen(String name, class_238 box, float health) {}
	private record Spot(String name, class_238 box, float health, long time) {}

	private final Map<UUID, Seen> seen = new HashMap<>();
	private final Map<UUID, Spot> spots = new HashMap<>();
	/**
	 * Compared by identity. A new world clears both maps, so spots from the previous world are not
	 * drawn.
	 */
	private Object world;

	public LogoutSpots() {
		super("LogoutSpots", "Shows where players logged out.", Category.VISUALS);
	}

	@Override
	public void onTick() {
		if (world != mc.field_1687) {
			seen.clear();
			spots.clear();
			world = mc.field_1687;
		}

		class_634 netHandler = mc.method_1562();
		// Without a connection nothing is compared and seen is kept for the next tick.
		if (netHandler == null) return;

		Map<UUID, Seen> now = new HashMap<>();
		for (class_1657 player : mc.field_1687.method_18456()) {
			if (player == mc.field_1724) continue;

			// The stored health is the sum of method_6032 and method_6067.
			now.put(player.method_5667(), new Seen(player.method_5477().getString(),
					player.method_5829(), player.method_6032() + player.method_6067()));
		}

		// tracked last tick, gone now, and gone from the tab list => logged out
		for (Map.Entry<UUID, Seen> entry : seen.entrySet()) {
			if (now.containsKey(entry.getKey())) continue;
			// A player still on the tab list only left render range, so no spot is made.
			if (netHandler.method_2871(entry.getKey()) != null) continue;

			Seen s = entry.getValue();
			// The time recorded is when the player vanished, used for the "ago" label.
			spots.put(entry.getKey(), new Spot(s.name, s.box, s.health, System.currentTimeMillis()));
		}

		// they came back
		spots.keySet().removeIf(id -> netHandler.method_2871(id) != null);
		// seen is replaced every tick, so each vanish is caught once. A spot stays until the
		// player is on the tab list again or the world changes.
		seen.clear();
		seen.putAll(now);
	}

	@Override
	public void onRender(RenderContext ctx) {
		for (Spot s : spots.values()) {
			ctx.boxFilled(s.box, 0x30E11D2E);
			ctx.boxOutline(s.box, Theme.RED, 2f);
		}
	}

	@Override
	public void onHud(class_332 ctx, float td) {
		long now = System.currentTimeMillis();
		for (Spot s : spots.values()) {
			long sec = (now - s.time) / 1000L;
			// Under a minute shows seconds, otherwise whole minutes. For example, 125 s shows as
			// "2m".
			String ago = sec < 60 ? sec + "s" : sec / 60 + "m";
			// The label sits 0.4 above the box centre raised by half of method_17940().
			Label.draw(ctx, s.box.method_1005().method_1031(0, s.box.method_17940() / 2 + 0.4, 0),
					s.name + " §c" + String.format("%.0f", s.health) + "❤ §7" + ago + " ago", Theme.RED);
		}
	}

	@Override
	public String getSuffix() {
		return String.valueOf(spots.size());
	}
}
