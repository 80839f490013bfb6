package net.privirex.module.player;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.privirex.GameTest;
import net.privirex.module.movement.Blink;
import net.privirex.render.EvadeRenderLayers;

import org.junit.jupiter.api.Test;

class NewPlayerModulesTest extends GameTest {
    static final class_1792 COBBLE = class_1802.field_20412, BREAD = class_1802.field_8229, GAP = class_1802.field_8463;


    class_315 o() { return mc.field_1690; }
    int sel() { return inventory().method_67532(); }
    int count(int slot) { return inventory().method_5438(slot).method_7947(); }
    long uses() { return actions().stream().filter(a -> a.startsWith("interactItem")).count(); }
    void hit(int x, int y, int z) { mc.field_1765 = new class_3965(class_243.field_1353, class_2350.field_11036, new class_2338(x, y, z), false); }

    static int preview() {
        Main.frame();
        return Main.consumers.drawn.getOrDefault(EvadeRenderLayers.LINES, List.of()).size();
    }

    @Test
    void airPlacePlacesTheHeldBlockWhereThePlayerLooks() {
        enable(AirPlace.class);
        ticks(10);
        int lines = preview();
        give(0, COBBLE, 8);
        assertEquals(lines + 24, preview());
        o().field_1904.method_23481(true);
        ticks(1);
        assertEquals(List.of("interactBlock MAIN_HAND 0,65,4 UP"), actions());
        assertEquals(class_2246.field_10445, world().method_8320(new class_2338(0, 65, 4)).method_26204());
        assertEquals(7, count(0));
    }

    @Test
    void airPlaceWaitsItsDelayAndNeedsABlockInHandAndNothingUnderTheCrosshair() {
        enable(AirPlace.class);
        ticks(10);
        give(0, class_1802.field_8802, 1);
        give(1, COBBLE, 8);
        o().field_1904.method_23481(true);
        ticks(1);
        inventory().method_61496(1);
        hit(0, 63, 0);
        ticks(1);
        assertTrue(actions().isEmpty());
        mc.field_1765 = class_3965.method_17778(class_243.field_1353, class_2350.field_11036, class_2338.field_10980);
        ticks(1);
        player().method_36456(90);
        ticks(4);
        player().method_36456(0);
        ticks(1);
        assertEquals(1, actions().size(), "the delay, then a taken target");
        player().method_36456(90);
        ticks(1);
        assertEquals("interactBlock MAIN_HAND -4,65,0 UP", actions().get(1));
    }

    @Test
    void antiAfkJumpsTurnsAndSwingsEachInterval() {
        set(enable(AntiAFK.class), "Interval", 2.0);
        ticks(39);
        assertEquals("0.0 0.0", player().method_36454() + " " + player().method_18798().field_1351);
        ticks(1);
        assertEquals(0.42, player().method_18798().field_1351, 1e-6);
        assertNotEquals(0f, player().method_36454());
        assertTrue(player().field_6252);
        player().method_18800(0, 0, 0);
        player().method_24830(false);
        ticks(40);
        assertEquals(0, player().method_18798().field_1351, "no jump in the air");
    }

    @Test
    void antiHungerSendsMovesOffTheGroundAndHoldsBackSprintStarts() {
        enable(AntiHunger.class);
        player().method_18800(0, 0, 0.25);
        ticks(1);
        mc.method_1562().method_52787(new class_2848(player(), class_2848.class_2849.field_12981));
        mc.method_1562().method_52787(new class_2848(player(), class_2848.class_2849.field_12985));
        assertEquals("[class_2830[0.5,64.0,0.75 0.0/0.0 onGround=false], ClientCommandC2SPacket[STOP_SPRINTING]]", sent().toString());
    }

    @Test
    void antiHungerLeavesTheMovesBlinkHolds() {
        enable(AntiHunger.class);
        Blink blink = enable(Blink.class);
        player().method_18800(0, 0, 0.25);
        ticks(3);
        assertEquals(List.of(), sent());
        blink.setEnabled(false);
        assertEquals(3, sent().size());
    }

    @Test
    void antiHungerKeepsEachPacketKindAndLeavesThemWhileMiningOrWhenOff() {
        AntiHunger m = enable(AntiHunger.class);
        ticks(1);
        player().method_36456(90);
        ticks(1);
        o().field_1886.method_23481(true);
        player().method_36456(0);
        ticks(1);
        o().field_1886.method_23481(false);
        set(m, "Ground", false);
        set(m, "Sprint", false);
        player().method_36456(90);
        ticks(1);
        mc.method_1562().method_52787(new class_2848(player(), class_2848.class_2849.field_12981));
        assertEquals("[class_2830[0.5,64.0,0.5 0.0/0.0 onGround=false], class_2831[90.0/0.0 onGround=false], "
                + "class_2831[0.0/0.0 onGround=true], class_2831[90.0/0.0 onGround=true], ClientCommandC2SPacket[START_SPRINTING]]",
                sent().toString());
    }

    @Test
    void autoEatEatsTheBestFoodThenReturnsToItsSlot() {
        give(1, GAP, 1);
        give(3, BREAD, 4);
        give(5, class_1802.field_8176, 4);
        player().method_7344().method_7580(10);
        enable(AutoEat.class);
        ticks(1);
        assertEquals(5, sel());
        ticks(32);
        assertEquals(18, player().method_7344().method_7586());
        assertEquals(3, count(5));
        assertEquals(0, sel());
        assertFalse(o().field_1904.method_1434());
        assertEquals(1, uses());
    }

    @Test
    void autoEatLeavesGoldenApplesAndWaitsForHungerAndAClosedScreen() {
        give(0, GAP, 1);
        give(1, class_1802.field_8367, 1);
        player().method_7344().method_7580(10);
        enable(AutoEat.class);
        ticks(1);
        give(2, BREAD, 1);
        player().method_7344().method_7580(14);
        ticks(1);
        player().method_7344().method_7580(13);
        mc.method_1507(new class_490(player()));
        ticks(1);
        assertEquals(0, uses());
        mc.method_1507(null);
        ticks(1);
        assertEquals(1, uses());
        assertEquals(2, sel());
    }

    @Test
    void autoFishCastsReelsInOnABiteAndCastsAgain() {
        give(2, class_1802.field_8378, 1);
        enable(AutoFish.class);
        ticks(1);
        class_1536 hook = player().field_7513;
        assertNotNull(hook);
        assertEquals(2, sel());
        ticks(25);
        assertSame(hook, player().field_7513);
        hook.field_23232 = true;
        ticks(1);
        assertNull(player().field_7513);
        ticks(15);
        assertNull(player().field_7513);
        ticks(1);
        assertNotNull(player().field_7513);
        assertEquals(3, uses());
    }

    @Test
    void autoGapEatsWhenHealthIsLowEnchantedFirstAndFromTheInventory() {
        give(0, class_1802.field_8802, 1);
        give(4, GAP, 2);
        give(20, class_1802.field_8367, 1);
        player().method_6033(11);
        enable(AutoGap.class);
        ticks(1);
        assertEquals(0, uses());
        player().method_6033(9);
        ticks(1);
        assertEquals(List.of("clickSlot 0 20 1 SWAP", "interactItem MAIN_HAND"), actions());
        assertEquals(1, sel());
        ticks(32);
        assertEquals(4, sel());
        player().method_6033(20);
        ticks(1);
        assertEquals(0, sel());
    }

    @Test
    void autoReplenishTopsUpALowHotbarStack() {
        enable(AutoReplenish.class);
        ticks(3);
        give(0, COBBLE, 5);
        give(20, COBBLE, 64);
        ticks(1);
        assertEquals(List.of("clickSlot 0 20 0 PICKUP", "clickSlot 0 36 0 PICKUP", "clickSlot 0 20 0 PICKUP"), actions());
        assertEquals(List.of(64, 5), List.of(count(0), count(20)));
    }

    @Test
    void autoReplenishSkipsToolsFullerStacksOtherItemsAndOpenContainers() {
        enable(AutoReplenish.class);
        ticks(3);
        give(0, class_1802.field_8377, 1);
        give(1, COBBLE, 9);
        give(2, class_1802.field_8831, 3);
        give(9, class_1802.field_8377, 1);
        give(20, COBBLE, 64);
        ticks(1);
        give(1, COBBLE, 8);
        player().field_7512 = new class_1707(1, inventory(), new class_1277(27), 3);
        ticks(1);
        assertTrue(actions().isEmpty());
        player().field_7512 = player().field_7498;
        ticks(1);
        assertEquals("clickSlot 0 37 0 PICKUP", actions().get(1));
    }

    @Test
    void autoRespawnRespawnsOnlyOnTheDeathScreen() {
        enable(AutoRespawn.class);
        player().method_6033(0);
        mc.method_1507(new class_490(player()));
        ticks(1);
        assertFalse(mc.actions.contains("respawn"));
        mc.method_1507(new class_418(class_2561.method_43470("You died"), false));
        ticks(1);
        assertTrue(mc.actions.contains("respawn"));
        assertNull(mc.field_1755);
        assertEquals(20f, player().method_6032());
    }

    @Test
    void autoToolHoldsTheFastestToolWhileMiningThenSwitchesBack() {
        give(2, class_1802.field_8802, 1);
        give(5, class_1802.field_8377, 1);
        hit(0, 63, 0);
        AutoTool m = enable(AutoTool.class);
        o().field_1886.method_23481(true);
        ticks(1);
        assertEquals(5, sel());
        o().field_1886.method_23481(false);
        ticks(1);
        assertEquals(0, sel());
        set(m, "Switch Back", false);
        o().field_1886.method_23481(true);
        ticks(1);
        o().field_1886.method_23481(false);
        ticks(1);
        assertEquals(5, sel());
    }

    @Test
    void autoWalkHoldsForwardUntilDisabled() {
        AutoWalk m = enable(AutoWalk.class);
        ticks(2);
        assertEquals(1f, player().field_3913.method_3128().field_1342);
        m.setEnabled(false);
        ticks(1);
        assertEquals(0f, player().field_3913.method_3128().field_1342);
    }

    @Test
    void chestStealerShiftClicksEachStackOutThenCloses() {
        enable(ChestStealer.class);
        mc.method_1507(new class_490(player()));
        ticks(1);
        class_1277 chest = new class_1277(27);
        chest.method_5447(0, new class_1799(COBBLE, 10));
        chest.method_5447(7, new class_1799(BREAD, 3));
        player().field_7512 = new class_1707(3, inventory(), chest, 3);
        ticks(4);
        assertEquals(List.of("clickSlot 3 0 0 QUICK_MOVE", "clickSlot 3 7 0 QUICK_MOVE"), actions());
        assertEquals(List.of(10, 3), List.of(count(8), count(7)));
        ticks(2);
        assertNotNull(mc.field_1755);
        ticks(1);
        assertNull(mc.field_1755);
    }
}
