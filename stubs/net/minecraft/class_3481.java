/* Stand-in for Minecraft's BlockTags (intermediary class_3481): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Set;
import java.util.function.Predicate;

/** The block tags the mod asks about, with the members of the game's data for the blocks the stand-in has. */
public final class class_3481 {
    private class_3481() {}

    public static final class_6862<class_2248> field_15467 = tag("ice", p -> Set.of("ice", "packed_ice", "blue_ice", "frosted_ice").contains(p));
    public static final class_6862<class_2248> field_15475 = tag("logs",
            p -> p.endsWith("_log") || p.endsWith("_wood") || p.endsWith("_stem") || p.endsWith("_hyphae"));
    public static final class_6862<class_2248> field_16443 = tag("beds", p -> p.endsWith("_bed"));
    public static final class_6862<class_2248> field_21490 = tag("shulker_boxes", p -> p.endsWith("shulker_box"));
    public static final class_6862<class_2248> field_29193 = tag("coal_ores", ore("coal"));
    public static final class_6862<class_2248> field_28988 = tag("iron_ores", ore("iron"));
    public static final class_6862<class_2248> field_23062 = tag("gold_ores", p -> ore("gold").test(p) || p.equals("nether_gold_ore"));
    public static final class_6862<class_2248> field_28989 = tag("diamond_ores", ore("diamond"));
    public static final class_6862<class_2248> field_29194 = tag("redstone_ores", ore("redstone"));
    public static final class_6862<class_2248> field_28991 = tag("lapis_ores", ore("lapis"));
    public static final class_6862<class_2248> field_28990 = tag("emerald_ores", ore("emerald"));
    public static final class_6862<class_2248> field_29195 = tag("copper_ores", ore("copper"));

    private static Predicate<String> ore(String name) { return p -> p.equals(name + "_ore") || p.equals("deepslate_" + name + "_ore"); }

    /**
     * Membership is tested on the id path alone, with the namespace ignored, so any block whose
     * path matches counts; the game instead takes tag members from data packs, which cannot change
     * these.
     */
    private static class_6862<class_2248> tag(String id, Predicate<String> path) {
        return new class_6862<>(class_2960.method_60656(id),
                o -> o instanceof class_2248 b && path.test(class_7923.field_41175.method_10221(b).method_12832()));
    }
}
