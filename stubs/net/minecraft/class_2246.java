/* Stand-in for Minecraft's Blocks (intermediary class_2246): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.function.BiFunction;

/** The blocks the mod names, and a few plain ones for a world; each registered under its id in class_7923.field_41175. */
public final class class_2246 {
    private class_2246() {}

    private static final class_2754<class_2350> HF = class_2741.field_12481, F = class_2741.field_12525;

    public static final class_2248 field_10124 = reg("air", new class_2248(0, class_2248.AIR));
    public static final class_2248 field_10340 = reg("stone", new class_2248(1.5f, 0));
    public static final class_2248 field_10219 = reg("grass_block", new class_2248(0.6f, 0));
    public static final class_2248 field_10566 = reg("dirt", new class_2248(0.5f, 0));
    public static final class_2248 field_10445 = reg("cobblestone", new class_2248(2, 0));
    public static final class_2248 field_10161 = reg("oak_planks", new class_2248(2, 0));
    public static final class_2248 field_9987 = reg("bedrock", new class_2248(-1, 0));
    public static final class_2248 field_10382 = reg("water", new class_2404("water"));
    public static final class_2248 field_10164 = reg("lava", new class_2404("lava"));
    public static final class_2248 field_10102 = reg("sand", new class_2346(0.5f));
    public static final class_2248 field_10255 = reg("gravel", new class_2346(0.6f));
    public static final class_2248 field_10571 = reg("gold_ore", new class_2248(3, 0));
    public static final class_2248 field_29026 = reg("deepslate_gold_ore", new class_2248(4.5f, 0));
    public static final class_2248 field_10212 = reg("iron_ore", new class_2248(3, 0));
    public static final class_2248 field_29027 = reg("deepslate_iron_ore", new class_2248(4.5f, 0));
    public static final class_2248 field_10418 = reg("coal_ore", new class_2248(3, 0));
    public static final class_2248 field_29219 = reg("deepslate_coal_ore", new class_2248(4.5f, 0));
    public static final class_2248 field_23077 = reg("nether_gold_ore", new class_2248(3, 0));
    public static final class_2248 field_10431 = reg("oak_log", new class_2465(2));
    public static final class_2248 field_10033 = reg("glass", new class_2248(0.3f, 0));
    public static final class_2248 field_10090 = reg("lapis_ore", new class_2248(3, 0));
    public static final class_2248 field_29028 = reg("deepslate_lapis_ore", new class_2248(4.5f, 0));
    /**
     * Dispensers and droppers carry only facing here, while the game's also have a triggered
     * property.
     */
    public static final class_2248 field_10200 = reg("dispenser", be(def(new class_2248(3.5f, 0, F), F, class_2350.field_11043), class_2601::new));
    /**
     * The game's bed carries a block entity, but this one has none.
     */
    public static final class_2248 field_10120 = reg("white_bed", new class_2244(0.2f));
    public static final class_2248 field_10479 = reg("short_grass", new class_2248(0, class_2248.REPLACEABLE | class_2248.NO_COLLISION));
    /**
     * Pistons carry only facing here, without the game's extended property.
     */
    public static final class_2248 field_10560 = reg("piston", def(new class_2248(1.5f, 0, F), F, class_2350.field_11043));
    public static final class_2248 field_10615 = reg("sticky_piston", def(new class_2248(1.5f, 0, F), F, class_2350.field_11043));
    public static final class_2248 field_10343 = reg("cobweb", new class_2248(4, class_2248.NO_COLLISION));
    public static final class_2248 field_10540 = reg("obsidian", new class_2248(50, 0));
    public static final class_2248 field_10260 = reg("spawner", be(new class_2248(5, 0), class_2636::new));
    public static final class_2248 field_10563 = reg("oak_stairs", def(new class_2510(2), class_2741.field_12518, class_2760.field_12617));
    public static final class_2248 field_10034 = reg("chest", new class_2281(2.5f));
    public static final class_2248 field_10442 = reg("diamond_ore", new class_2248(3, 0));
    public static final class_2248 field_29029 = reg("deepslate_diamond_ore", new class_2248(4.5f, 0));
    public static final class_2248 field_9980 = reg("crafting_table", new class_2248(2.5f, 0));
    public static final class_2248 field_10293 = reg("wheat", new class_2302());
    /**
     * Farmland has no moisture property here, unlike the game's.
     */
    public static final class_2248 field_10362 = reg("farmland", new class_2248(0.6f, 0) {
        @Override protected class_265 method_9530(class_2680 s, class_1922 w, class_2338 p, class_3726 c) { return class_259.method_1081(0, 0, 0, 1, 15 / 16.0, 1); }
    });
    /**
     * Furnaces, smokers and blast furnaces get only horizontal facing and no block entity, while
     * the game's carry a lit property and a furnace block entity.
     */
    public static final class_2248 field_10181 = reg("furnace", new class_2248(3.5f, 0, HF));
    public static final class_2248 field_10158 = reg("stone_pressure_plate", new class_2440(0.5f));
    public static final class_2248 field_10080 = reg("redstone_ore", new class_2248(3, 0));
    public static final class_2248 field_29030 = reg("deepslate_redstone_ore", new class_2248(4.5f, 0));
    public static final class_2248 field_10494 = reg("stone_button", new class_2269(0.5f));
    public static final class_2248 field_10114 = reg("soul_sand", new class_2248(0.5f, 0));
    /**
     * There is no axis property here, unlike the game's nether portal.
     */
    public static final class_2248 field_10316 = reg("nether_portal", new class_2248(-1, class_2248.NO_COLLISION));
    public static final class_2248 field_9974 = reg("nether_wart", new class_2421());
    /**
     * There is no block entity here, while the game's enchanting table and beacon both carry one.
     */
    public static final class_2248 field_10485 = reg("enchanting_table", new class_2248(5, 0));
    public static final class_2248 field_10013 = reg("emerald_ore", new class_2248(3, 0));
    public static final class_2248 field_29220 = reg("deepslate_emerald_ore", new class_2248(4.5f, 0));
    public static final class_2248 field_10443 = reg("ender_chest", be(new class_2248(22.5f, 0, HF), class_2611::new));
    public static final class_2248 field_10327 = reg("beacon", new class_2248(3, 0));
    public static final class_2248 field_10609 = reg("carrots", new class_2302());
    public static final class_2248 field_10247 = reg("potatoes", new class_2302());
    public static final class_2248 field_10535 = reg("anvil", new class_2346(5, HF));
    public static final class_2248 field_10380 = reg("trapped_chest", be(new class_2281(2.5f), class_2646::new));
    public static final class_2248 field_10213 = reg("nether_quartz_ore", new class_2248(3, 0));
    /**
     * The hopper gets no facing or enabled property here, unlike the game's.
     */
    public static final class_2248 field_10312 = reg("hopper", be(new class_2248(3, 0), class_2614::new));
    /**
     * The dropper makes the same block entity type as the dispenser, while the game gives droppers
     * their own dropper block entity.
     */
    public static final class_2248 field_10228 = reg("dropper", be(def(new class_2248(3.5f, 0, F), F, class_2350.field_11043), class_2601::new));
    public static final class_2248 field_10466 = reg("white_carpet", new class_2577(0.1f));
    public static final class_2248 field_10119 = reg("oak_slab", new class_2482(2));
    public static final class_2248 field_10282 = reg("observer", new class_2426(3));
    public static final class_2248 field_10603 = reg("shulker_box", be(def(new class_2248(2, 0, F), F, class_2350.field_11036), class_2627::new));
    public static final class_2248 field_16328 = reg("barrel", be(def(new class_2248(2.5f, 0, F), F, class_2350.field_11043), class_3719::new));
    public static final class_2248 field_16334 = reg("smoker", new class_2248(3.5f, 0, HF));
    public static final class_2248 field_16333 = reg("blast_furnace", new class_2248(3.5f, 0, HF));
    public static final class_2248 field_22109 = reg("ancient_debris", new class_2248(30, 0));
    public static final class_2248 field_22108 = reg("netherite_block", new class_2248(50, 0));
    public static final class_2248 field_22423 = reg("crying_obsidian", new class_2248(50, 0));
    public static final class_2248 field_23152 = reg("respawn_anchor", new class_2248(50, 0, class_2741.field_23187));
    public static final class_2248 field_27120 = reg("copper_ore", new class_2248(3, 0));
    public static final class_2248 field_29221 = reg("deepslate_copper_ore", new class_2248(4.5f, 0));
    public static final class_2248 field_28888 = reg("deepslate", new class_2465(3));
    public static final class_2248 field_38420 = reg("reinforced_deepslate", new class_2248(55, 0));

    public static final class_2248 field_10037 = reg("spruce_log", new class_2465(2));
    public static final class_2248 field_10511 = reg("birch_log", new class_2465(2));
    public static final class_2248 field_10306 = reg("jungle_log", new class_2465(2));
    public static final class_2248 field_10533 = reg("acacia_log", new class_2465(2));
    public static final class_2248 field_10010 = reg("dark_oak_log", new class_2465(2));
    public static final class_2248 field_37545 = reg("mangrove_log", new class_2465(2));
    public static final class_2248 field_42729 = reg("cherry_log", new class_2465(2));
    public static final class_2248 field_10534 = reg("red_sand", new class_2346(0.5f));
    public static final class_2248 field_10341 = reg("beetroots", new class_2302(class_2741.field_12497));
    public static final class_2248 field_10515 = reg("netherrack", new class_2248(0.4f, 0));
    public static final class_2248 field_10171 = reg("glowstone", new class_2248(0.3f, 0));
    public static final class_2248 field_10105 = reg("chipped_anvil", new class_2346(5, HF));
    public static final class_2248 field_10414 = reg("damaged_anvil", new class_2346(5, HF));

    private static class_2248 reg(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }

    private static <T extends Comparable<T>> class_2248 def(class_2248 block, class_2769<T> property, T value) {
        block.method_9590(block.method_9564().method_11657(property, value));
        return block;
    }

    private static class_2248 be(class_2248 block, BiFunction<class_2338, class_2680, class_2586> blockEntity) {
        block.blockEntity = blockEntity;
        return block;
    }
}
