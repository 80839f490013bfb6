/*
 * Finds ore blocks chosen by the settings in a square of chunks around the player and outlines
 * them. When its work queue is empty, onTick queues every chunk position in the radius and drops
 * cached results outside it; on each tick it then scans two queued chunks. scan replaces the ore
 * list stored for a chunk in found, keyed by the chunk's long key, and onRender and count read
 * from that map. Enabling clears both collections so a fresh sweep starts.
 */
package net.privirex.module.visuals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.ColorUtil;
import net.minecraft.class_1923;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2680;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_2826;

public class OreESP extends Module {
    private final BooleanSetting diamond = add(new BooleanSetting("Diamond", true));
    private final BooleanSetting debris = add(new BooleanSetting("Ancient Debris", true));
    private final BooleanSetting emerald = add(new BooleanSetting("Emerald", true));
    private final BooleanSetting gold = add(new BooleanSetting("Gold", true));
    private final BooleanSetting iron = add(new BooleanSetting("Iron", false));
    private final BooleanSetting redstone = add(new BooleanSetting("Redstone", false));
    private final BooleanSetting lapis = add(new BooleanSetting("Lapis", false));
    private final BooleanSetting coal = add(new BooleanSetting("Coal", false));
    private final BooleanSetting copper = add(new BooleanSetting("Copper", false));
    private final NumberSetting radius = add(new NumberSetting("Chunk Radius", 4, 1, 12, 1));

    /**
     * One matching block position with the opaque ARGB colour returned by color.
     */
    private record Ore(class_2338 pos, int color) {
    }

    /**
     * Keyed per chunk, so a rescan replaces the chunk's whole list and blocks that are gone
     * disappear.
     */
    private final Map<Long, List<Ore>> found = new HashMap<>();
    /**
     * Pending chunk positions for the current sweep, taken from the end.
     */
    private final List<class_1923> queue = new ArrayList<>();

    public OreESP() {
        super("OreESP", "Shows ores through walls.", Category.VISUALS);
    }

    @Override
    protected void onEnable() {
        found.clear();
        queue.clear();
    }

    @Override
    public void onTick() {
        class_1923 c = mc.field_1724.method_31476();
        int r = radius.getInt();
        // A sweep is queued only once the previous one is used up; radius 4 queues 9 × 9 = 81
        // chunks, which take 41 ticks at two per tick.
        if (queue.isEmpty()) {
            for (int x = -r; x <= r; x++)
                for (int z = -r; z <= r; z++) queue.add(new class_1923(c.field_9181 + x, c.field_9180 + z));
            // Results are kept while both chunk offsets are within the radius, so with r = 4 a
            // chunk 5 away on either axis is dropped; pruning runs only when a new sweep starts.
            found.keySet().removeIf(k -> {
                class_1923 p = new class_1923(k);
                return Math.abs(p.field_9181 - c.field_9181) > r || Math.abs(p.field_9180 - c.field_9180) > r;
            });
        }
        // Removing from the end of the ArrayList avoids shifting elements, so chunks are scanned
        // in reverse of the order they were queued.
        for (int i = 0; i < 2 && !queue.isEmpty(); i++) scan(queue.remove(queue.size() - 1));
    }

    private void scan(class_1923 cp) {
        class_2818 chunk = mc.field_1687.method_2935().method_2857(cp.field_9181, cp.field_9180, class_2806.field_12803, false);
        // A chunk that is not returned is skipped, and any earlier result for it stays in found.
        if (chunk == null) return;
        List<Ore> list = new ArrayList<>();
        class_2826[] sections = chunk.method_12006();
        int bottom = chunk.method_32891();
        for (int i = 0; i < sections.length; i++) {
            class_2826 section = sections[i];
            // Sections that are null or fail the method_38292 check are skipped. So is any section
            // where the predicate finds no state with a non-zero colour, which avoids visiting its
            // 4096 blocks.
            if (section == null || section.method_38292()
                    || !section.method_19523(state -> color(state) != 0)) continue;
            // Section index to block y: with bottom -4 and i = 0 this gives -64, and each later
            // section adds 16.
            int baseY = (bottom + i) << 4;
            for (int x = 0; x < 16; x++)
                for (int y = 0; y < 16; y++)
                    for (int z = 0; z < 16; z++) {
                        class_2680 state = section.method_12254(x, y, z);
                        int col = color(state);
                        if (col != 0)
                            list.add(new Ore(new class_2338(cp.method_8326() + x, baseY + y, cp.method_8328() + z), col));
                    }
        }
        // The list is stored even when empty, so the chunk's older result is replaced.
        found.put(cp.method_8324(), list);
    }

    /**
     * Returns 0 when the block is not shown; the tests run in order and the first enabled match
     * decides the colour.
     */
    private int color(class_2680 s) {
        class_2248 b = s.method_26204();
        if (diamond.get() && (b == class_2246.field_10442 || b == class_2246.field_29029)) return 0xFF29D3F0;
        if (debris.get() && b == class_2246.field_22109) return 0xFFA0703C;
        if (emerald.get() && (b == class_2246.field_10013 || b == class_2246.field_29220)) return 0xFF3BE37A;
        if (gold.get() && (b == class_2246.field_10571 || b == class_2246.field_29026
                || b == class_2246.field_23077)) return 0xFFFFD21F;
        if (iron.get() && (b == class_2246.field_10212 || b == class_2246.field_29027)) return 0xFFD8AF93;
        if (redstone.get() && (b == class_2246.field_10080 || b == class_2246.field_29030)) return 0xFFFF2020;
        if (lapis.get() && (b == class_2246.field_10090 || b == class_2246.field_29028)) return 0xFF3D5BFF;
        if (coal.get() && (b == class_2246.field_10418 || b == class_2246.field_29219)) return 0xFF505050;
        if (copper.get() && (b == class_2246.field_27120 || b == class_2246.field_29221)) return 0xFFE07A4A;
        return 0;
    }

    @Override
    public void onRender(RenderContext ctx) {
        for (List<Ore> list : found.values())
            for (Ore o : list) {
                // Blocks more than 64 blocks away (squared 4096) are not drawn but stay cached and
                // counted.
                if (o.pos.method_19770(mc.field_1724.method_73189()) > 64 * 64) continue;
                class_238 box = new class_238(o.pos);
                ctx.boxFilled(box, ColorUtil.withAlpha(o.color, 35));
                ctx.boxOutline(box, o.color, 1.5f);
            }
    }

    /**
     * Sums every cached chunk, including blocks too far away to be drawn.
     */
    public int count() {
        return found.values().stream().mapToInt(List::size).sum();
    }

    @Override
    public String getSuffix() {
        return String.valueOf(count());
    }
}
