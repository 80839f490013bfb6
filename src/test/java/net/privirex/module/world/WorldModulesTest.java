/*
 * Tests the world-interaction modules one per method. Each test builds blocks, entities or
 * inventory, enables the module, advances game ticks, and then checks the world, the logged
 * actions, the sent packets or the drawn outline vertices. Small helpers here build positions, aim
 * the crosshair, spawn entities at y 64, set field_7477 on the player, and count logged actions or
 * drawn vertices.
 */
package net.privirex.module.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.privirex.GameTest;

import org.junit.jupiter.api.Test;

class WorldModulesTest extends GameTest {
    static class_2338 p(int x, int y, int z) { return new class_2338(x, y, z); }

    class_2248 at(int x, int y, int z) { return world().method_8320(p(x, y, z)).method_26204(); }

    /**
     * Makes a hit on the UP face at the block's center the crosshair target, which is what modules
     * reading field_1765 act on.
     */
    void look(int x, int y, int z) { mc.field_1765 = new class_3965(class_243.method_24953(p(x, y, z)), class_2350.field_11036, p(x, y, z), false); }

    <T extends class_1297> T spawn(T e, double x, double z) {
        // Height is fixed at 64, just above the y 63 floor that other tests expect to survive.
        e.method_5814(x, 64, z);
        world().method_53875(e);
        return e;
    }

    static long lines(int color) {
        // Counts vertices of one color across all drawn buffers. One outlined block contributes 24
        // in these tests.
        return Main.consumers.drawn.values().stream().flatMap(List::stream).filter(v -> v.color == color).count();
    }

    /**
     * Tests call this before expecting blocks to break at once or several per tick.
     */
    void creative() { player().method_31549().field_7477 = true; }

    long count(String prefix) { return actions().stream().filter(a -> a.startsWith(prefix)).count(); }

    @Test
    void autoBreedFeedsGrownAnimalsOnceInRange() {
        give(3, class_1802.field_8861, 5);
        // The baby and the sheep at x 6 must both be skipped; only the grown sheep at (0.5, 2) is
        // close enough.
        class_1472 baby = spawn(new class_1472(world()), 1, 0.5), far = spawn(new class_1472(world()), 6, 0.5);
        baby.baby = true;
        class_1472 sheep = spawn(new class_1472(world()), 0.5, 2);
        enable(AutoBreed.class);
        ticks(1);
        // The first action is the feed. The stack in slot 3 drops from 5 to 4, and the selected
        // slot is 0 again.
        assertEquals(List.of("interactEntity " + sheep.method_5628() + " MAIN_HAND"), actions().subList(0, 1));
        assertTrue(sheep.method_6479());
        assertEquals(4, inventory().method_5438(3).method_7947());
        assertEquals(0, inventory().method_67532());
        // Even with sheep.field_6745 zeroed, thirty more ticks add no second interaction.
        sheep.field_6745 = 0;
        ticks(30);
        assertEquals(1, count("interactEntity"), "fed animal, baby and far one are skipped");
    }

    @Test
    void autoShearerShearsSheepInReachOnly() {
        give(2, class_1802.field_8868, 1);
        // a stands 2 blocks out on z and b stands 5, so only a is within reach; one shear costs 1
        // durability.
        class_1472 a = spawn(new class_1472(world()), 0.5, 2), b = spawn(new class_1472(world()), 0.5, 5);
        enable(AutoShearer.class);
        ticks(10);
        assertTrue(a.method_6629());
        assertFalse(b.method_6629());
        assertEquals(1, count("interactEntity"));
        assertEquals(1, inventory().method_5438(2).method_7919());
    }

    @Test
    void autoFarmHarvestsMatureCropsAndReplants() {
        block(1, 63, 0, class_2246.field_10362);
        // A crop with field_10835 at 7, which the test expects to be harvested; the default-state
        // crop at (-1,64,0) must stay untouched.
        world().method_8501(p(1, 64, 0), class_2246.field_10293.method_9564().method_11657(class_2302.field_10835, 7));
        block(-1, 63, 0, class_2246.field_10362);
        block(-1, 64, 0, class_2246.field_10293);
        block(0, 63, 2, class_2246.field_10114);
        // A second crop type, expected to be harvested with field_11306 at 3.
        world().method_8501(p(0, 64, 2), class_2246.field_9974.method_9564().method_11657(class_2421.field_11306, 3));
        give(4, class_1802.field_8317, 8);
        give(5, class_1802.field_8790, 8);
        enable(AutoFarm.class);
        ticks(3);
        // One attack per harvested crop, then one replant click on each soil block's UP face; slot
        // 5 loses exactly one item.
        assertEquals(2, count("attackBlock"), actions()::toString);
        assertEquals(class_2246.field_10293, at(1, 64, 0));
        assertEquals(class_2246.field_9974, at(0, 64, 2));
        assertEquals(class_2246.field_10293, at(-1, 64, 0));
        assertEquals(List.of("interactBlock MAIN_HAND 1,63,0 UP", "interactBlock MAIN_HAND 0,63,2 UP"),
                actions().stream().filter(a -> a.startsWith("interact")).toList());
        assertEquals(7, inventory().method_5438(5).method_7947());
    }

    @Test
    void autoMineHoldsAttackOnlyWhileAimingAtABlock() {
        look(0, 63, 1);
        AutoMine m = enable(AutoMine.class);
        ticks(1);
        assertTrue(mc.field_1690.field_1886.method_1434());
        // A hit made with method_17778 is not treated as a block, so the attack key is released on
        // the next tick.
        mc.field_1765 = class_3965.method_17778(class_243.field_1353, class_2350.field_11036, p(0, 0, 0));
        ticks(1);
        assertFalse(mc.field_1690.field_1886.method_1434());
        look(0, 63, 1);
        ticks(1);
        m.setEnabled(false);
        // Disabling while aiming at a block releases the key too.
        assertFalse(mc.field_1690.field_1886.method_1434());
    }

    @Test
    void excavatorDigsOnlyTheBoxAhead() {
        // The in positions lie inside the box ahead of the player. The out positions lie just past
        // its side, top and far end, or behind the player.
        int[][] in = {{0, 64, 1}, {-1, 64, 4}, {1, 66, 4}, {1, 65, 2}}, out = {{0, 64, 5}, {2, 64, 1}, {0, 67, 1}, {0, 64, -1}};
        for (int[] b : in) block(b[0], b[1], b[2], class_2246.field_10445);
        for (int[] b : out) block(b[0], b[1], b[2], class_2246.field_10445);
        enable(Excavator.class);
        Main.frame();
        // 96 = 4 outlined blocks × 24 vertices.
        assertEquals(96, lines(0x80E11D2E), "the four blocks in the box outlined");
        ticks(1);
        assertTrue(actions().getFirst().startsWith("updateBlockBreakingProgress"), actions()::toString);
        // In survival the module sends a class_2828.class_2831 look packet as its last packet of
        // the tick.
        assertInstanceOf(class_2828.class_2831.class, sent().getLast());
        creative();
        ticks(20);
        for (int[] b : in) assertEquals(class_2246.field_10124, at(b[0], b[1], b[2]), java.util.Arrays.toString(b));
        for (int[] b : out) assertEquals(class_2246.field_10445, at(b[0], b[1], b[2]), java.util.Arrays.toString(b));
        // The floor block under the box is kept.
        assertEquals(class_2246.field_10340, at(0, 63, 1));
    }

    /**
     * Calls method_2902 on the block's UP face once per tick until the block is air, then returns
     * the tick count. The cap of 100 ends the loop if the block never breaks.
     */
    int breakTicks(class_2338 pos) {
        int n = 0;
        while (!world().method_8320(pos).method_26215() && n < 100) {
            mc.field_1761.method_2902(pos, class_2350.field_11036);
            ticks(1);
            n++;
        }
        return n;
    }

    @Test
    void fastBreakFinishesEarlyAndSkipsTheCooldown() {
        block(0, 64, 2, class_2246.field_10340);
        block(1, 64, 2, class_2246.field_10340);
        int vanilla = breakTicks(p(0, 64, 2));
        enable(FastBreak.class);
        ticks(1);
        block(0, 64, 2, class_2246.field_10340);
        int fast = breakTicks(p(0, 64, 2));
        // FastBreak must save more than four ticks over the vanilla count measured first.
        assertTrue(fast < vanilla - 4, fast + " vs " + vanilla);
        // The second block takes the same number of ticks, so no wait is added between blocks.
        assertEquals(fast, breakTicks(p(1, 64, 2)), "no cooldown before the next block");
    }

    /**
     * Press, release and one tick per click; returns the cumulative interactBlock count.
     */
    int placements(int clicks) {
        for (int i = 0; i < clicks; i++) {
            mc.field_1729.onMouseButton(1, 1, 0);
            mc.field_1729.onMouseButton(1, 0, 0);
            ticks(1);
        }
        return (int) count("interactBlock");
    }

    @Test
    void fastPlaceUsesEveryTick() {
        give(0, class_1802.field_20412, 64);
        look(0, 63, 2);
        // Without FastPlace, two clicks place once. The log is cleared so that FastPlace's two
        // placements are counted alone.
        assertEquals(1, placements(2));
        actions().clear();
        enable(FastPlace.class);
        ticks(1);
        assertEquals(2, placements(2));
    }

    @Test
    void liquidFillerFillsSourcesItIsAskedTo() {
        give(1, class_1802.field_20412, 64);
        block(2, 64, 0, class_2246.field_10382);
        block(-2, 64, 0, class_2246.field_10164);
        // Water with field_11278 set to 3 is flowing, not a source, and must be left alone.
        world().method_8501(p(0, 64, 2), class_2246.field_10382.method_9564().method_11657(class_2404.field_11278, 3));
        // A source two blocks up with nothing under it checks that filling works without support.
        block(2, 66, 0, class_2246.field_10382);
        LiquidFiller m = enable(LiquidFiller.class);
        set(m, "Lava", false);
        ticks(2);
        assertEquals(class_2246.field_10445, at(2, 64, 0));
        assertEquals(class_2246.field_10445, at(2, 66, 0), "without support too");
        assertEquals(class_2246.field_10164, at(-2, 64, 0));
        assertEquals(class_2404.class, at(0, 64, 2).getClass(), "flowing water is left");
        // The filler came from slot 1, yet the selected slot ends at 0.
        assertEquals(0, inventory().method_67532());
    }

    @Test
    void nukerModesPickTheirBlocks() {
        Nuker m = enable(Nuker.class);
        ticks(1);
        // In survival the first target is the floor block right under the player.
        assertEquals("updateBlockBreakingProgress 0,63,0 UP", actions().getFirst(), "survival: nearest block");
        creative();
        block(1, 64, 1, class_2246.field_10571);
        block(3, 65, 3, class_2246.field_10445);
        set(m, "Mode", "Flatten");
        ticks(2);
        assertEquals(class_2246.field_10124, at(1, 64, 1));
        assertEquals(class_2246.field_10445, at(3, 65, 3), "outside the sphere");
        assertEquals(class_2246.field_10340, at(0, 63, 0), "floor kept");
        set(m, "Shape", "Cube");
        ticks(1);
        assertEquals(class_2246.field_10124, at(3, 65, 3));
        block(1, 64, 1, class_2246.field_10571);
        block(-1, 65, 0, class_2246.field_10445);
        look(1, 64, 1);
        set(m, "Mode", "Selected");
        // Selected mode is entered with the crosshair on the field_10571 block, then the module is
        // restarted; only that block type is mined, so the field_10445 block stays.
        m.setEnabled(false);
        m.setEnabled(true);
        ticks(2);
        assertEquals(class_2246.field_10124, at(1, 64, 1));
        assertEquals(class_2246.field_10445, at(-1, 65, 0));
        set(m, "Mode", "All");
        int n = world().blocks.size();
        ticks(1);
        assertEquals(n - 6, world().blocks.size(), "six blocks a tick in creative");
    }

    @Test
    void packetMineKeepsMiningItsTarget() {
        block(1, 64, 1, class_2246.field_10033);
        block(-1, 64, 1, class_2246.field_10033);
        PacketMine m = enable(PacketMine.class);
        set(m, "Auto Rebind", false);
        // Holding attack on (1,64,1) starts mining it. With Auto Rebind off, turning to (-1,64,1)
        // keeps the old target.
        look(1, 64, 1);
        mc.field_1690.field_1886.method_23481(true);
        ticks(1);
        look(-1, 64, 1);
        ticks(1);
        assertEquals(p(1, 64, 1), m.target());
        set(m, "Auto Rebind", true);
        ticks(1);
        mc.field_1690.field_1886.method_23481(false);
        assertEquals(p(-1, 64, 1), m.target(), "rebinds");
        Main.frame();
        // 24 vertices, so exactly one block is outlined in this color.
        assertEquals(24, lines(0xFFE11D2E));
        ticks(15);
        assertEquals(class_2246.field_10124, at(-1, 64, 1));
        assertEquals(class_2246.field_10033, at(1, 64, 1));
        // When the target breaks it is cleared, and the first block is never finished.
        assertNull(m.target());
    }

    @Test
    void spawnProoferCoversDarkFloorInReach() {
        // Slot 0 holds a class_1747 built here for field_10466, the block to be placed.
        give(0, new class_1747(class_2246.field_10466, new class_1792.class_1793()), 64);
        // Block light 8 at (1,64,0) marks that spot lit, so it must be skipped.
        world().blockLightLevels.put(p(1, 64, 0), 8);
        // A block at y 65 above (-2,64,0) leaves no room there.
        block(-2, 65, 0, class_2246.field_10340);
        SpawnProofer m = enable(SpawnProofer.class);
        ticks(1);
        // At the default rate one tick gives two placements. Raising Blocks/Tick to 6 lets twenty
        // ticks cover the rest.
        assertEquals(2, count("interactBlock"));
        set(m, "Blocks/Tick", 6.0);
        ticks(20);
        assertEquals(class_2246.field_10124, at(1, 64, 0), "lit");
        assertEquals(class_2246.field_10124, at(0, 64, 0), "player's own block");
        assertEquals(class_2246.field_10124, at(-2, 64, 0), "no room above");
        assertEquals(class_2246.field_10466, at(3, 64, 3));
        assertEquals(class_2246.field_10124, at(4, 64, 3), "out of reach");
    }

    @Test
    void veinMinerMinesTheWholeVein() {
        creative();
        // These blocks join only through edge and corner neighbors, for example (1,65,2) to
        // (0,66,3), which differs on all three axes; (-1,64,2) is two blocks from every one of
        // them.
        int[][] vein = {{1, 64, 2}, {1, 65, 2}, {2, 64, 2}, {2, 65, 3}, {0, 66, 3}};
        for (int[] b : vein) block(b[0], b[1], b[2], class_2246.field_10212);
        block(2, 64, 1, class_2246.field_10445);
        block(-1, 64, 2, class_2246.field_10212);
        VeinMiner m = enable(VeinMiner.class);
        look(1, 64, 2);
        mc.field_1690.field_1886.method_23481(true);
        ticks(1);
        // method_2910 on the aimed block starts the vein.
        mc.field_1761.method_2910(p(1, 64, 2), class_2350.field_11036);
        ticks(1);
        // getSuffix shows a count while the vein runs and returns null once it is done.
        assertEquals("3", m.getSuffix());
        ticks(30);
        for (int[] b : vein) assertEquals(class_2246.field_10124, at(b[0], b[1], b[2]));
        assertEquals(class_2246.field_10445, at(2, 64, 1));
        assertEquals(class_2246.field_10212, at(-1, 64, 2), "not connected");
        assertNull(m.getSuffix());
        block(2, 65, 1, class_2246.field_10445);
        look(2, 64, 1);
        ticks(1);
        mc.field_1761.method_2910(p(2, 64, 1), class_2350.field_11036);
        ticks(10);
        // field_10445 is not mined as a vein, so the block above it stays.
        assertEquals(class_2246.field_10445, at(2, 65, 1), "stone is no vein");
        // A new connected group of four; starting from its end gives suffix 2.
        for (int x = -1; x < 2; x++) block(x, 64, -2, class_2246.field_10212);
        block(0, 65, -2, class_2246.field_10212);
        look(-1, 64, -2);
        ticks(1);
        mc.field_1761.method_2910(p(-1, 64, -2), class_2350.field_11036);
        ticks(1);
        assertEquals("2", m.getSuffix());
        // Turning the module off and on drops the queued blocks, so the three left over stay.
        m.toggle();
        m.toggle();
        assertNull(m.getSuffix(), "a new start forgets the old vein");
        ticks(10);
        for (int[] b : new int[][]{{0, 64, -2}, {0, 65, -2}, {1, 64, -2}}) assertEquals(class_2246.field_10212, at(b[0], b[1], b[2]));
        look(0, 64, -2);
        ticks(1);
        mc.field_1761.method_2910(p(0, 64, -2), class_2350.field_11036);
        ticks(1);
        // Breaking (0,64,-2) by hand starts a fresh vein with suffix 1.
        assertEquals("1", m.getSuffix());
        // Moving the player 20 blocks away drops the vein on the next tick.
        player().method_5814(20.5, 64, 20.5);
        ticks(1);
        assertNull(m.getSuffix(), "out of reach the vein is let go");
    }

    @Test
    void autoSmelterFillsFuelAndInputAndTakesOutput() {
        give(9, class_1802.field_8583, 8);
        give(10, class_1802.field_8713, 4);
        give(11, class_1802.field_33400, 16);
        // A class_1720 made with 3 becomes the open handler under a class_489 screen. The module
        // works through h's slots: 0 is the input, 1 the fuel and 2 the output.
        class_1720 h = new class_1720(3, inventory());
        player().field_7512 = h;
        mc.method_1507(new class_489<>(class_2561.method_43470("Furnace")));
        enable(AutoSmelter.class);
        ticks(12);
        assertEquals(class_1802.field_8713, h.method_7611(1).method_7677().method_7909(), "coal, not logs, is fuel");
        assertEquals(class_1802.field_8583, h.method_7611(0).method_7677().method_7909());
        // Putting 3 of field_8070 in the output slot checks that the module moves it into the
        // inventory within four ticks.
        h.method_7611(2).method_7673(new class_1799(class_1802.field_8070, 3));
        ticks(4);
        assertTrue(h.method_7611(2).method_7677().method_7960());
        assertEquals(3, inventory().method_18861(class_1802.field_8070));
    }
}
