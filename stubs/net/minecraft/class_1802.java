/* Stand-in for Minecraft's Items (intermediary class_1802): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/** The items the mod names, plus a few the tests arm a player with; each registered under its id in class_7923.field_41178. */
public final class class_1802 {
    private class_1802() {}

    /**
     * Effectiveness comes from words in the block's registry id rather than Minecraft's mineable
     * tags, so a state counts when its block id contains any listed word; "respawn_anchor" matches
     * through "anchor", while "ender_chest" matches none of these words.
     */
    private static final Predicate<class_2680> PICKAXE = s -> matches(s, "stone", "ore", "obsidian", "deepslate", "netherrack", "cobble", "debris", "anchor", "anvil");
    /**
     * By the same word test, "ender_chest" contains "chest" and counts as an axe block here,
     * whereas Minecraft mines the ender chest with a pickaxe.
     */
    private static final Predicate<class_2680> AXE = s -> matches(s, "log", "planks", "wood", "chest", "barrel");

    public static final class_1792 field_8162 = item("air", new class_1792(new class_1792.class_1793()));
    // Blocks.
    public static final class_1792 field_20391 = block("stone");
    public static final class_1792 field_20412 = block("cobblestone");
    public static final class_1792 field_8831 = block("dirt");
    public static final class_1792 field_20394 = block("granite");
    public static final class_1792 field_20399 = block("diorite");
    public static final class_1792 field_20401 = block("andesite");
    public static final class_1792 field_20407 = block("end_stone");
    public static final class_1792 field_27021 = block("tuff");
    public static final class_1792 field_23843 = block("blackstone");
    public static final class_1792 field_8328 = block("netherrack");
    public static final class_1792 field_29025 = block("cobbled_deepslate");
    public static final class_1792 field_8281 = block("obsidian");
    public static final class_1792 field_22421 = block("crying_obsidian");
    public static final class_1792 field_8466 = block("ender_chest");
    public static final class_1792 field_8786 = block("cobweb");
    static { block("oak_stairs"); } // the tests reach it through its block
    public static final class_1792 field_8801 = block("glowstone");
    public static final class_1792 field_23141 = block("respawn_anchor");
    public static final class_1792 field_8782 = block("anvil");
    public static final class_1792 field_8750 = block("chipped_anvil");
    public static final class_1792 field_8427 = block("damaged_anvil");
    public static final class_1792 field_8858 = block("sand");
    public static final class_1792 field_8200 = block("red_sand");
    public static final class_1792 field_17520 = block("cactus");
    public static final class_1792 field_17532 = block("kelp");
    public static final class_1792 field_8554 = block("wet_sponge");
    public static final class_1792 field_8599 = block("iron_ore");
    public static final class_1792 field_8775 = block("gold_ore");
    public static final class_1792 field_27018 = block("copper_ore");
    public static final class_1792 field_29020 = block("deepslate_iron_ore");
    public static final class_1792 field_29019 = block("deepslate_gold_ore");
    public static final class_1792 field_29211 = block("deepslate_copper_ore");
    public static final class_1792 field_22019 = block("ancient_debris");
    public static final class_1792 field_8583 = block("oak_log");
    public static final class_1792 field_8684 = block("spruce_log");
    public static final class_1792 field_8170 = block("birch_log");
    public static final class_1792 field_8125 = block("jungle_log");
    public static final class_1792 field_8820 = block("acacia_log");
    public static final class_1792 field_8652 = block("dark_oak_log");
    public static final class_1792 field_37512 = block("mangrove_log");
    public static final class_1792 field_42692 = block("cherry_log");
    // Seeds and crops (block items of their crop).
    public static final class_1792 field_8317 = block("wheat_seeds", "wheat", new class_1792.class_1793());
    public static final class_1792 field_8179 = block("carrot", "carrots", new class_1792.class_1793().method_19265(new class_4174(3, 3.6f, false)));
    public static final class_1792 field_8567 = block("potato", "potatoes", new class_1792.class_1793().method_19265(new class_4174(1, 0.6f, false)));
    public static final class_1792 field_8309 = block("beetroot_seeds", "beetroots", new class_1792.class_1793());
    public static final class_1792 field_8790 = block("nether_wart", "nether_wart", new class_1792.class_1793());
    // Combat and utility.
    public static final class_1792 field_8288 = item("totem_of_undying", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 field_8301 = item("end_crystal", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8287 = item("experience_bottle", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8436 = item("splash_potion", new class_1792(new class_1792.class_1793().method_7889(1)
            .method_57349(class_9334.field_49651, new class_1844(List.of()))));
    /**
     * Only nutrition, saturation and the always-edible flag are set, so eating these apples gives
     * no status effects here, unlike Minecraft's golden apples.
     */
    public static final class_1792 field_8463 = food("golden_apple", 4, 9.6f, true);
    public static final class_1792 field_8367 = food("enchanted_golden_apple", 4, 9.6f, true);
    public static final class_1792 field_8255 = item("shield", new class_1792(new class_1792.class_1793().method_7895(336)
            .method_57349(class_9334.field_54196, new class_10192(class_1304.field_6171))));
    public static final class_1792 field_8634 = item("ender_pearl", new class_1776(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_49098 = item("wind_charge", new class_9239(new class_1792.class_1793()));
    public static final class_1792 field_8543 = item("snowball", new class_1823(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8803 = item("egg", new class_1771(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8639 = item("firework_rocket", new class_1792(new class_1792.class_1793()));
    public static final class_1792 field_8833 = item("elytra", new class_1792(new class_1792.class_1793().method_7895(432)
            .method_57349(class_9334.field_54196, new class_10192(class_1304.field_6174))));
    /**
     * Every matching block gets speed 5 here; Minecraft gives shears a higher speed on cobweb and
     * leaves than on wool.
     */
    public static final class_1792 field_8868 = item("shears", new class_1792(new class_1792.class_1793().method_7895(238)
            .tool(5f, s -> matches(s, "cobweb", "wool", "leaves"))));
    public static final class_1792 field_8378 = item("fishing_rod", new class_1792(new class_1792.class_1793().method_7895(64)));
    public static final class_1792 field_8550 = item("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    public static final class_1792 field_8102 = item("bow", new class_1753(new class_1792.class_1793().method_7895(384)));
    public static final class_1792 field_8399 = item("crossbow", new class_1764(new class_1792.class_1793().method_7895(465)));
    public static final class_1792 field_8107 = item("arrow", new class_1792(new class_1792.class_1793()));
    /**
     * No tool setting is given, so the sword mines every state at speed 1 here, while a Minecraft
     * sword breaks cobweb quickly.
     */
    public static final class_1792 field_8802 = item("diamond_sword", new class_1792(weapon(7, 1.6, 1561)));
    public static final class_1792 field_8556 = item("diamond_axe", new class_1743(weapon(9, 1.0, 1561).tool(8f, AXE)));
    public static final class_1792 field_8377 = item("diamond_pickaxe", new class_1792(weapon(5, 1.2, 1561).tool(8f, PICKAXE)));
    public static final class_1792 field_8547 = item("trident", new class_1835(weapon(9, 1.1, 250)));
    public static final class_1792 field_49814 = item("mace", new class_9362(weapon(6, 0.6, 500)));
    public static final class_1792 field_8805 = armor("diamond_helmet", class_1304.field_6169, 3, 363);
    public static final class_1792 field_8058 = armor("diamond_chestplate", class_1304.field_6174, 8, 528);
    public static final class_1792 field_8348 = armor("diamond_leggings", class_1304.field_6172, 6, 495);
    public static final class_1792 field_8285 = armor("diamond_boots", class_1304.field_6166, 3, 429);
    // Food and materials.
    public static final class_1792 field_8176 = food("cooked_beef", 8, 12.8f, false);
    public static final class_1792 field_8229 = food("bread", 5, 6f, false);
    public static final class_1792 field_8046 = food("beef", 3, 1.8f, false);
    public static final class_1792 field_8389 = food("porkchop", 3, 1.8f, false);
    /**
     * Eating gives no chance of hunger here, unlike Minecraft's raw chicken.
     */
    public static final class_1792 field_8726 = food("chicken", 2, 1.2f, false);
    public static final class_1792 field_8748 = food("mutton", 2, 1.2f, false);
    public static final class_1792 field_8504 = food("rabbit", 3, 1.8f, false);
    public static final class_1792 field_8429 = food("cod", 2, 0.4f, false);
    public static final class_1792 field_8209 = food("salmon", 2, 0.4f, false);
    public static final class_1792 field_33400 = plain("raw_iron");
    public static final class_1792 field_33401 = plain("raw_copper");
    public static final class_1792 field_33402 = plain("raw_gold");
    public static final class_1792 field_8696 = plain("clay_ball");
    public static final class_1792 field_8713 = plain("coal");
    public static final class_1792 field_8861 = plain("wheat");
    public static final class_1792 field_8070 = plain("ghast_tear");
    public static final class_1792 field_8183 = plain("blaze_powder");
    public static final class_1792 field_8479 = plain("sugar");
    public static final class_1792 field_8135 = plain("magma_cream");
    public static final class_1792 field_8557 = plain("clock");

    private static class_1792 item(String id, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
    }
    private static class_1792 plain(String id) { return item(id, new class_1792(new class_1792.class_1793())); }
    private static class_1792 food(String id, int nutrition, float saturation, boolean always) {
        return item(id, new class_1792(new class_1792.class_1793().method_19265(new class_4174(nutrition, saturation, always))));
    }
    private static class_1792 block(String id) { return block(id, id, new class_1792.class_1793()); }
    /** A block item of the block registered under blockId (made as a plain solid block when the stand-in has none). */
    private static class_1792 block(String id, String blockId, class_1792.class_1793 settings) {
        class_2960 key = class_2960.method_60656(blockId);
        class_2248 b = class_7923.field_41175.method_10250(key) ? class_7923.field_41175.method_63535(key)
                : class_2378.method_10230(class_7923.field_41175, key, new class_2248(1.5f, 0));
        return item(id, new class_1747(b, settings));
    }
    private static class_1792.class_1793 weapon(double damage, double speed, int durability) {
        class_2960 id = class_2960.method_60656("base_attack");
        return new class_1792.class_1793().method_7895(durability).method_57349(class_9334.field_49636, new class_9285(List.of(
                new class_9285.class_9287(class_5134.field_23721, new class_1322(id, damage - 1)),
                new class_9285.class_9287(class_5134.field_23723, new class_1322(id, speed - 4)))));
    }
    private static class_1792 armor(String id, class_1304 slot, double armor, int durability) {
        class_2960 mod = class_2960.method_60656("armor." + slot.name());
        return item(id, new class_1792(new class_1792.class_1793().method_7895(durability)
                .method_57349(class_9334.field_54196, new class_10192(slot))
                .method_57349(class_9334.field_49636, new class_9285(List.of(
                        new class_9285.class_9287(class_5134.field_23724, new class_1322(mod, armor)),
                        new class_9285.class_9287(class_5134.field_23725, new class_1322(mod, 2)))))));
    }
    private static boolean matches(class_2680 state, String... words) {
        String path = class_7923.field_41175.method_10221(state.method_26204()).method_12832();
        for (String w : words) if (path.contains(w)) return true;
        return false;
    }
}
