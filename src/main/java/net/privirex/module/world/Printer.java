package net.privirex.module.world;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.privirex.command.CommandManager;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.InvUtil;
import net.privirex.util.LitematicReader;
import net.privirex.util.PacketHooks;
import net.privirex.util.RotationUtil;
import net.privirex.util.Theme;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_156;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_2244;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2349;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2426;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2771;
import net.minecraft.class_2828;
import net.minecraft.class_3965;

/**
 * Builds schematics. Loads a {@code .litematic} from the {@code schematics} folder
 * (use {@code .printer} to manage it — works without the Litematica mod too), and
 * if no schematic is loaded but Litematica is installed with a placement active,
 * builds that instead. See the build progress in {@code .printer info}.
 */
public class Printer extends Module {
	private final NumberSetting range = add(new NumberSetting("Range", 4.5, 2.0, 6.0, 0.5));
	private final NumberSetting perTick = add(new NumberSetting("Blocks/Tick", 2.0, 1.0, 8.0, 1.0));
	private final NumberSetting delay = add(new NumberSetting("Delay Ticks", 0.0, 0.0, 10.0, 1.0));
	private final BooleanSetting useLitematica = add(new BooleanSetting("Use Litematica", true));
	private final BooleanSetting refill = add(new BooleanSetting("Pull From Inventory", true));
	private final BooleanSetting swapBack = add(new BooleanSetting("Swap Back", true));
	private final BooleanSetting showMissing = add(new BooleanSetting("Show Missing", true));

	/** Manually-loaded schematic, if any. */
	private LitematicReader.Schematic loaded;
	/** Where the loaded schematic is anchored in the world. */
	private class_2338 origin = class_2338.field_10980;

	private int wait;
	private final Map<class_2338, Integer> attempts = new HashMap<>();
	private final List<class_2338> missing = new ArrayList<>();
	private final List<class_2338> wrong = new ArrayList<>();

	public Printer() {
		super("Printer", "Builds a schematic for you (Litematica or .litematic).", Category.WORLD);
	}

	/** The schematics folder in the game directory. */
	public static Path folder() { return FabricLoader.getInstance().getGameDir().resolve("schematics"); }

	/**
	 * Candidate schematic folders: the game dir's, plus the parent dir's when
	 * the game dir is named "evade".
	 */
	public static List<Path> folders() {
		List<Path> out = new ArrayList<>();
		Path game = FabricLoader.getInstance().getGameDir();
		out.add(game.resolve("schematics"));
		Path parent = game.getParent();
		if (parent != null && game.getFileName() != null
				&& game.getFileName().toString().equals("evade")) {
			out.add(parent.resolve("schematics"));
		}
		return out;
	}

	/** Creates the schematics folder if it doesn't exist. */
	public static void ensureFolder() {
		try { Files.createDirectories(folder()); } catch (IOException ignored) {}
	}

	/** All .litematic files across the known schematic folders. */
	public static List<Path> listFiles() {
		List<Path> files = new ArrayList<>();
		for (Path dir : folders()) {
			if (!Files.isDirectory(dir)) continue;
			try (Stream<Path> s = Files.walk(dir, 3)) {
				s.filter(p -> p.toString().endsWith(".litematic")).sorted().forEach(files::add);
			} catch (IOException ignored) {}
		}
		return files;
	}

	/** {@code .printer} subcommands. */
	public void command(String[] args) {
		String sub = args.length > 1 ? args[1].toLowerCase() : "help";
		switch (sub) {
			case "list" -> {
				List<Path> files = listFiles();
				if (files.isEmpty()) CommandManager.print("No .litematic files. Put them in "
						+ folder() + " (\u00a7d.printer folder\u00a7r opens it).");
				else files.forEach(f -> CommandManager.print("\u00a77- \u00a7f"
						+ f.getFileName().toString().replace(".litematic", "")));
			}
			case "load" -> {
				if (args.length < 3) { CommandManager.print("Usage: .printer load <name>"); return; }
				String want = String.join(" ", Arrays.copyOfRange(args, 2, args.length)).toLowerCase();
				Path match = listFiles().stream()
						.filter(p -> p.getFileName().toString().toLowerCase().replace(".litematic", "").equals(want))
						.findFirst()
						.orElse(listFiles().stream()
								.filter(p -> p.getFileName().toString().toLowerCase().contains(want))
								.findFirst().orElse(null));
				if (match == null) { CommandManager.print("\u00a7cNo schematic named " + want + ". Try .printer list"); return; }
				try {
					load(LitematicReader.read(match), mc.field_1724.method_24515());
					CommandManager.print("Loaded \u00a7d" + loaded.name() + "\u00a7r ("
							+ loaded.size() + " blocks) at your feet. Turn on Printer to build it.");
				} catch (Exception e) {
					CommandManager.print("\u00a7cCouldn't read " + match.getFileName() + ": " + e.getMessage());
				}
			}
			case "here" -> { origin = mc.field_1724.method_24515(); attempts.clear(); CommandManager.print("Schematic moved to your feet."); }
			case "unload" -> { loaded = null; attempts.clear(); CommandManager.print("Schematic unloaded."); }
			case "folder" -> { ensureFolder(); class_156.method_668().method_672(folder().toFile()); CommandManager.print("Opened " + folder()); }
			case "materials" -> materials();
			case "info" -> CommandManager.print(source() == null
					? "No schematic. Use .printer load <name> or place one with Litematica."
					: "Using " + (litematicaWorld() != null ? "Litematica's placement"
						: "\u00a7d" + loaded.name() + "\u00a7r at " + origin.method_23854())
						+ ". Missing in range: " + missing.size());
			default -> {
				CommandManager.print("\u00a7d.printer list\u00a77, \u00a7d.printer load <name>\u00a77, \u00a7d.printer here\u00a77, \u00a7d.printer materials\u00a77,");
				CommandManager.print("\u00a7d.printer folder\u00a77, \u00a7d.printer unload\u00a77, \u00a7d.printer info");
			}
		}
	}

	/** Loads a parsed schematic to build at the given origin. */
	public void load(LitematicReader.Schematic s, class_2338 at) {
		loaded = s; origin = at; attempts.clear();
	}

	/** Lists the items still needed to finish the build, with how many you carry. */
	private void materials() {
		if (loaded == null) { CommandManager.print("Load a schematic first (.printer load <name>)."); return; }
		Map<class_1792, Integer> need = new LinkedHashMap<>();
		for (Map.Entry<class_2338, class_2680> e : loaded.blocks().entrySet()) {
			class_2338 worldPos = origin.method_10081(e.getKey());
			if (mc.field_1687.method_8320(worldPos).equals(e.getValue())) continue; // already built
			class_1792 item = e.getValue().method_26204().method_8389();
			if (item == class_1802.field_8162) continue;
			need.merge(item, 1, Integer::sum);
		}
		if (need.isEmpty()) { CommandManager.print("\u00a7aNothing missing. The build is complete."); return; }
		CommandManager.print("Still needed:");
		need.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(15).forEach(e -> {
			int have = InvUtil.count(st -> st.method_31574(e.getKey()));
			String col = have >= e.getValue() ? "\u00a7a" : "\u00a7c";
			CommandManager.print("\u00a77- \u00a7f" + new class_1799(e.getKey()).method_7964().getString()
					+ " " + col + have + "/" + e.getValue());
		});
	}

	/** Active Litematica placement world, if Litematica is present and no schematic is loaded. */
	private class_1922 litematicaWorld() {
		if (loaded != null || !useLitematica.get() || !FabricLoader.getInstance().isModLoaded("litematica")) return null;
		try {
			Object mgr = Class.forName("fi.dy.masa.litematica.data.DataManager")
					.getMethod("getSchematicPlacementManager").invoke(null);
			Object list = mgr.getClass().getMethod("getAllSchematicsPlacements").invoke(mgr);
			if (!(list instanceof Collection<?> c) || c.isEmpty()) return null;
			Object w = Class.forName("fi.dy.masa.litematica.world.SchematicWorldHandler")
					.getMethod("getSchematicWorld").invoke(null);
			return w instanceof class_1922 bv ? bv : null;
		} catch (ReflectiveOperationException | LinkageError ignored) {
			return null;
		}
	}

	/** Ideal state at a world position, from whichever source is active. */
	private class_2680 target(class_1922 lite, class_2338 worldPos) {
		if (lite != null) {
			class_2680 s = lite.method_8320(worldPos);
			return s == null || s.method_26215() ? null : s;
		}
		return loaded == null ? null : loaded.blocks().get(worldPos.method_10059(origin));
	}

	private Object source() { return litematicaWorld() != null ? "litematica" : loaded; }

	@Override
	public void onTick() {
		var lite = litematicaWorld();
		if (lite == null && loaded == null) return;

		missing.clear();
		wrong.clear();
		double r = range.get();
		int ri = (int) Math.ceil(r);
		class_2338 c = mc.field_1724.method_24515();
		class_243 eye = mc.field_1724.method_33571();
		List<class_2338> todo = new ArrayList<>();
		for (class_2338 p : class_2338.method_10097(c.method_10069(-ri, -ri, -ri), c.method_10069(ri, ri, ri))) {
			class_2680 want = target(lite, p);
			if (want == null) continue;
			class_2680 have = mc.field_1687.method_8320(p);
			if (have.equals(want)) continue;
			class_2338 im = p.method_10062();
			if (!have.method_45474()) { wrong.add(im); continue; }
			missing.add(im);
			if (eye.method_1025(class_243.method_24953(p)) <= r * r && attempts.getOrDefault(im, 0) < 3) todo.add(im);
		}

		if (wait-- > 0) return;
		// Bottom-up, then nearest first.
		todo.sort(Comparator.comparingInt(class_2382::method_10264)
				.thenComparingDouble(p -> eye.method_1025(class_243.method_24953(p))));

		int placed = 0;
		for (class_2338 p : todo) {
			if (placed >= perTick.getInt()) break;
			class_2680 want = target(lite, p);
			if (want == null || !BlockUtil.canPlace(p, want)) continue;
			class_1792 item = want.method_26204().method_8389();
			if (item == class_1802.field_8162) continue;
			int slot = InvUtil.ensureInHotbar(st -> st.method_31574(item), refill.get());
			if (slot == -1) continue;
			if (placeState(p, want, slot)) { placed++; attempts.merge(p, 1, Integer::sum); }
		}
		if (placed > 0) wait = delay.getInt();
	}

	/**
	 * Places a block so it gets the wanted state: axis blocks against a support
	 * along their axis, facing blocks by turning the player, slabs/stairs
	 * against the matching top/bottom.
	 */
	private boolean placeState(class_2338 pos, class_2680 want, int slot) {
		// Pick a click face that produces the desired orientation.
		class_2350 clickSide = null;
		Float yaw = null;
		Float pitch = null;
		boolean topHalf = false;
		if (want.method_28498(class_2741.field_12496)) {
			class_2350.class_2351 axis = want.method_11654(class_2741.field_12496);
			for (class_2350 d : class_2350.values()) {
				if (d.method_10166() == axis && solid(pos.method_10093(d))) { clickSide = d; break; }
			}
		}
		if (want.method_28498(class_2741.field_12481)) {
			class_2350 face = want.method_11654(class_2741.field_12481);
			// Stairs, doors, fence gates and beds take the player's facing; other blocks face the player.
			boolean same = want.method_26204() instanceof class_2510 || want.method_26204() instanceof class_2323
					|| want.method_26204() instanceof class_2349 || want.method_26204() instanceof class_2244;
			yaw = (same ? face : face.method_10153()).method_10144();
			pitch = 0f;
		} else if (want.method_28498(class_2741.field_12525)) {
			class_2350 face = want.method_11654(class_2741.field_12525);
			class_2350 look = want.method_26204() instanceof class_2426 ? face : face.method_10153();
			yaw = look.method_10166().method_10179() ? look.method_10144() : mc.field_1724.method_36454();
			pitch = look == class_2350.field_11036 ? -90f : look == class_2350.field_11033 ? 90f : 0f;
		}
		// Slab/stair half decides which side to click.
		if (want.method_26204() instanceof class_2482 && want.method_28498(class_2482.field_11501)) {
			topHalf = want.method_11654(class_2482.field_11501) == class_2771.field_12679;
		}
		if (want.method_28498(class_2741.field_12518)) {
			topHalf = want.method_11654(class_2741.field_12518) == class_2760.field_12619;
		}

		boolean needsAxis = want.method_28498(class_2741.field_12496);
		boolean needsHalf = (want.method_26204() instanceof class_2482
				&& want.method_28498(class_2482.field_11501) && want.method_11654(class_2482.field_11501) != class_2771.field_12682)
				|| want.method_28498(class_2741.field_12518);
		if (clickSide == null && !needsAxis) {
			// Top halves use the block above, others the block below; blocks
			// without a half fall back to any support.
			if (topHalf && solid(pos.method_10084())) clickSide = class_2350.field_11036;
			else if (!topHalf && solid(pos.method_10074())) clickSide = class_2350.field_11033;
			else if (!needsHalf) clickSide = BlockUtil.findSupport(pos);
		}

		class_2338 against;
		class_2350 face;
		class_243 hit;
		if (clickSide != null) {
			against = pos.method_10093(clickSide);
			face = clickSide.method_10153();
			hit = class_243.method_24953(against).method_1019(class_243.method_24954(face.method_62675()).method_1021(0.5));
			// On a side face, aim at the upper or lower half.
			if (face.method_10166().method_10179()) hit = hit.method_1031(0, topHalf ? 0.25 : -0.25, 0);
		} else {
			against = pos;
			face = needsAxis ? class_2350.method_10169(want.method_11654(class_2741.field_12496), class_2350.class_2352.field_11056) : (topHalf ? class_2350.field_11033 : class_2350.field_11036);
			hit = class_243.method_24953(pos).method_1019(class_243.method_24954(face.method_62675()).method_1021(0.5));
			if (face.method_10166().method_10179()) hit = hit.method_1031(0, topHalf ? 0.25 : -0.25, 0);
		}
		class_1661 inv = mc.field_1724.method_31548();
		int prevSlot = inv.method_67532();
		float prevYaw = mc.field_1724.method_36454(), prevPitch = mc.field_1724.method_36455();
		float useYaw = yaw != null ? yaw : RotationUtil.rotationsTo(mc.field_1724.method_33571(), hit)[0];
		float usePitch = pitch != null ? pitch : RotationUtil.rotationsTo(mc.field_1724.method_33571(), hit)[1];
		inv.method_61496(slot);
		mc.field_1724.method_36456(useYaw); mc.field_1724.method_36457(usePitch);
		PacketHooks.sendRaw(new class_2828.class_2831(useYaw, usePitch, mc.field_1724.method_24828(), mc.field_1724.field_5976));
		class_1269 res = mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808,
				new class_3965(hit, face, against, false));
		if (res.method_23665()) mc.field_1724.method_6104(class_1268.field_5808);
		mc.field_1724.method_36456(prevYaw); mc.field_1724.method_36457(prevPitch);
		if (swapBack.get()) inv.method_61496(prevSlot);
		return res.method_23665();
	}

	private boolean solid(class_2338 p) {
		class_2680 s = mc.field_1687.method_8320(p);
		return !s.method_45474() && !s.method_26218(mc.field_1687, p).method_1110();
	}

	@Override
	public void onRender(RenderContext ctx) {
		if (!showMissing.get()) return;
		// Missing = faint, wrong block = red.
		int n = 0;
		for (class_2338 p : missing) {
			if (n++ > 400) break;
			ctx.boxOutline(new class_238(p).method_1011(0.05), 0x90FFFFFF, 1.2f);
		}
		for (class_2338 p : wrong) {
			if (n++ > 600) break;
			ctx.boxOutline(new class_238(p), Theme.RED, 1.8f);
		}
	}

	/** Blocks found missing around you on the last tick. */
	public int missingCount() { return missing.size(); }

	@Override
	public String getSuffix() {
		if (litematicaWorld() != null) return "Litematica";
		return loaded == null ? "No schematic" : loaded.name() + " " + missing.size();
	}
}
