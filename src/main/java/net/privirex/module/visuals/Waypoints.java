/*
 * Keeps named points per world key, the single-player save name or the server address, filtered by
 * dimension and stored in one JSON file in the config directory. Each public entry point calls
 * load first, and load reads the file only once; every change writes the whole map back through
 * save, which refuses to write after a failed read. command handles add, remove, clear and list.
 * onTick adds a Death point when the player becomes dead, while onRender and onHud draw boxes,
 * beams and labels for points in the current dimension.
 */
package net.privirex.module.visuals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.privirex.PriviRex;
import net.privirex.command.CommandManager;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.util.Label;
import net.privirex.util.Theme;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_332;
import net.minecraft.class_642;

/**
 * Named points in the world (e.g. a death spot), saved per server and drawn with
 * coloured beams and labels.
 */
public class Waypoints extends Module {
    /**
     * Whole block coordinates; dim is the dimension identifier as a string.
     */
    public record Point(String name, String dim, int x, int y, int z) {
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final BooleanSetting deaths = add(new BooleanSetting("Death Points", true));
    private final BooleanSetting beams = add(new BooleanSetting("Beams", true));

    /**
     * Insertion-ordered map from world key to that world's points in all dimensions; load replaces
     * it.
     */
    private Map<String, List<Point>> all = new LinkedHashMap<>();
    private boolean loaded;
    /** Set when the file could not be read, so that saving does not write over it. */
    private boolean unreadable;
    private boolean wasDead;

    public Waypoints() {
        super("Waypoints", "Saved locations with beams and distance.", Category.VISUALS);
        setEnabled(true);
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("evade").resolve("waypoints.json");
    }

    private void load() {
        if (loaded) return;
        // Set before reading, so a failed read is not retried on every call.
        loaded = true;
        try {
            if (Files.exists(file()))
                all = GSON.fromJson(Files.readString(file()),
                        new TypeToken<LinkedHashMap<String, List<Point>>>() { }.getType());
        } catch (Exception e) {
            PriviRex.LOG.error("Could not read the waypoints", e);
            unreadable = true;
            all = new LinkedHashMap<>();
        }
        // Gson can return null, for example for an empty file, so an empty map is used instead.
        if (all == null) all = new LinkedHashMap<>();
    }

    private void save() {
        // Additions stay in memory for the session but are not written.
        if (unreadable) {
            CommandManager.print("§cThe waypoint file could not be read; it is kept, and new waypoints are not saved.");
            return;
        }
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(all));
        } catch (Exception e) {
            CommandManager.print("§cCould not save the waypoints: " + e);
        }
    }

    private String worldKey() {
        // The single-player key is prefixed so it cannot match a server address; "unknown" is used
        // when there is no server info.
        if (mc.method_1542() && mc.method_1576() != null)
            return "singleplayer:" + mc.method_1576().method_27728().method_150();
        class_642 info = mc.method_1558();
        return info == null ? "unknown" : info.field_3761;
    }

    private String dim() {
        return mc.field_1687.method_27983().method_29177().toString();
    }

    public List<Point> here() {
        load();
        List<Point> out = new ArrayList<>();
        for (Point p : all.getOrDefault(worldKey(), List.of()))
            if (p.dim.equals(dim())) out.add(p);
        return out;
    }

    public void add(String name, class_2338 pos) {
        load();
        List<Point> list = all.computeIfAbsent(worldKey(), k -> new ArrayList<>());
        // A point with the same name, compared case-insensitively, in the same dimension is
        // replaced, so "home" overwrites "Home"; points in other dimensions are kept.
        list.removeIf(p -> p.name.equalsIgnoreCase(name) && p.dim.equals(dim()));
        list.add(new Point(name, dim(), pos.method_10263(), pos.method_10264(), pos.method_10260()));
        save();
    }

    public boolean remove(String name) {
        load();
        List<Point> list = all.get(worldKey());
        // A world with no list, or no match, returns false and skips the save.
        boolean removed = list != null && list.removeIf(p -> p.name.equalsIgnoreCase(name) && p.dim.equals(dim()));
        if (removed) save();
        return removed;
    }

    public void command(String[] args) {
        // args[1] selects the subcommand, and anything else, or nothing, lists the points.
        String sub = args.length > 1 ? args[1].toLowerCase() : "list";
        switch (sub) {
            case "add", "set" -> {
                // Words from args[2] on form the name; without them it is numbered from the points
                // in this dimension, e.g. two existing points give "Waypoint 3".
                String name = args.length > 2 ? String.join(" ", Arrays.copyOfRange(args, 2, args.length))
                        : "Waypoint " + (here().size() + 1);
                add(name, mc.field_1724.method_24515());
                CommandManager.print("Waypoint §d" + name + "§7 saved at " + mc.field_1724.method_24515().method_23854());
            }
            case "del", "remove" -> {
                // Without a name, removal searches for the empty name.
                String name = args.length > 2 ? String.join(" ", Arrays.copyOfRange(args, 2, args.length)) : "";
                CommandManager.print(remove(name) ? "Removed §d" + name : "§cNo waypoint called " + name);
            }
            // Removes this world's points in every dimension, not only the current one.
            case "clear" -> { load(); all.remove(worldKey()); save(); CommandManager.print("Waypoints cleared for this server."); }
            default -> {
                List<Point> pts = here();
                if (pts.isEmpty()) CommandManager.print("No waypoints here. §d.waypoint add <name>");
                for (Point p : pts)
                    CommandManager.print("§d" + p.name + "§7 " + p.x + ", " + p.y + ", " + p.z
                            + " (" + Math.round(Math.sqrt(mc.field_1724.method_24515().method_10262(new class_2338(p.x, p.y, p.z)))) + "m)");
            }
        }
    }

    @Override
    public void onTick() {
        // A point is added only on the transition from alive to dead, so staying dead over many
        // ticks adds one point, and a new death replaces the previous Death point in that
        // dimension.
        boolean dead = mc.field_1724.method_29504() || mc.field_1724.method_6032() <= 0;
        if (dead && !wasDead && deaths.get())
            add("Death", mc.field_1724.method_24515());
        wasDead = dead;
    }

    @Override
    public void onRender(RenderContext ctx) {
        for (Point p : here()) {
            class_238 b = new class_238(p.x, p.y, p.z, p.x + 1, p.y + 1, p.z + 1);
            int c = p.name.equals("Death") ? 0xFFFF7A85 : Theme.RED;
            ctx.boxOutline(b, c, 2);
            if (beams.get())
                ctx.line(new class_243(p.x + 0.5, p.y + 1, p.z + 0.5), new class_243(p.x + 0.5, p.y + 256, p.z + 0.5),
                        0x90000000 | (c & 0xFFFFFF), 2);
        }
    }

    @Override
    public void onHud(class_332 ctx, float tickDelta) {
        class_243 me = mc.field_1724.method_73189();
        for (Point p : here()) {
            class_243 at = new class_243(p.x + 0.5, p.y + 1.5, p.z + 0.5);
            // Measured to a point 1.5 blocks above the block's base, centred on it.
            int dist = (int) Math.round(at.method_1022(me));
            // Beyond 64 blocks, the label is placed 64 blocks from the camera toward the point,
            // while the text still shows the real distance, e.g. a point 200 blocks away is drawn
            // 64 blocks out and reads "200m".
            class_243 draw = dist > 64 ? mc.field_1773.method_19418().method_71156()
                    .method_1019(at.method_1020(mc.field_1773.method_19418().method_71156()).method_1029().method_1021(64)) : at;
            Label.draw(ctx, draw, p.name + " §7" + dist + "m", p.name.equals("Death") ? 0xFFFF7A85 : Theme.RED);
        }
    }
}
