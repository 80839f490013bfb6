package net.privirex.module.movement;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.UUID;
import net.minecraft.*;
import net.privirex.GameTest;
import net.privirex.module.combat.AutoLog;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MovementModulesTest extends GameTest {
    @AfterEach
    void release() {
        for (int k : new int[] {GLFW_KEY_W, GLFW_KEY_LEFT_SHIFT}) mc.field_1704.onKey(k, 0, GLFW_RELEASE, 0);
    }

    private static void hold(class_304 key) {
        key.method_23481(true);
    }

    private class_315 o() {
        return mc.field_1690;
    }

    private class_243 v() {
        return player().method_18798();
    }

    private double vy() {
        return v().field_1351;
    }

    private void vel(double x, double y, double z) {
        player().method_18800(x, y, z);
    }

    private void air() {
        player().method_24830(false);
    }

    private void at(double x, double y, double z) {
        player().method_5814(x, y, z);
    }

    private void assertVel(double x, double y, double z) {
        assertEquals(x, v().field_1352, 1e-6);
        assertEquals(y, vy(), 1e-6);
        assertEquals(z, v().field_1350, 1e-6);
    }

    @Test
    void airJumpPressThenHold() {
        AirJump m = enable(AirJump.class);
        air();
        ticks(1);
        hold(o().field_1903);
        ticks(1);
        assertEquals(0.42, vy(), 1e-6);
        vel(0, 0, 0);
        ticks(1);
        assertEquals(0, vy(), "Press mode jumps once per press");
        set(m, "Mode", "Hold");
        ticks(1);
        assertEquals(0.42, vy(), 1e-6);
        vel(0, 0, 0);
        player().touchingWater = true;
        ticks(1);
        player().touchingWater = false;
        player().method_24830(true);
        ticks(1);
        assertEquals(0, vy(), "no air jump in water or on the ground");
    }

    @Test
    void antiVoidBouncesBelowTriggerDepth() {
        enable(AntiVoid.class);
        at(0.5, -57, 0.5);
        air();
        vel(0, -1, 0);
        ticks(2);
        assertEquals(-1, vy(), "at bottom + 5 not yet");
        ticks(1);
        assertEquals(0.8, vy(), 1e-9);
    }

    @Test
    void autoJumpOnlyMovingOnGroundUnsneaked() {
        enable(AutoJump.class);
        ticks(1);
        assertEquals(0, vy());
        hold(o().field_1894);
        player().sneaking = true;
        ticks(1);
        assertEquals(0, vy());
        player().sneaking = false;
        ticks(1);
        assertEquals(0.42, vy(), 1e-6);
        vel(0, 0, 0);
        air();
        ticks(1);
        assertEquals(0, vy());
    }

    @Test
    void autoSprintDirectionsAndHunger() {
        AutoSprint m = enable(AutoSprint.class);
        hold(o().field_1913);
        ticks(1);
        assertTrue(player().method_5624(), "All Directions: strafing sprints");
        player().method_5728(false);
        set(m, "All Directions", false);
        ticks(1);
        assertFalse(player().method_5624());
        hold(o().field_1894);
        player().method_7344().method_7580(6);
        ticks(1);
        assertFalse(player().method_5624(), "hungry");
        set(m, "Even While Hungry", true);
        ticks(1);
        assertTrue(player().method_5624());
        player().method_5728(false);
        player().field_5976 = true;
        ticks(1);
        assertFalse(player().method_5624(), "against a wall");
    }

    private List<Double> sentZ() {
        return sent().stream().filter(p -> p instanceof class_2828).map(p -> ((class_2828) p).method_12274(0)).toList();
    }

    @Test
    void blinkHoldsMovesAndReleasesInOrder() {
        Blink b = enable(Blink.class);
        vel(0, 0, 0.5);
        ticks(3);
        assertTrue(sent().isEmpty());
        assertEquals("3", b.getSuffix());
        mc.method_1562().method_52787(new class_2848(player(), class_2848.class_2849.field_12981));
        assertEquals(1, sent().size(), "other packets pass");
        b.setEnabled(false);
        assertEquals(List.of(1.0, 1.5, 2.0), sentZ());
    }

    @Test
    void blinkReleasesAtMaxPacketsOnce() {
        Blink b = enable(Blink.class);
        set(b, "Max Packets", 20.0);
        vel(0, 0, 1);
        ticks(19);
        assertTrue(sent().isEmpty());
        ticks(3);
        assertFalse(b.isEnabled());
        List<Double> z = sentZ();
        assertEquals(22, z.size());
        for (int i = 0; i < 22; i++) assertEquals(i + 1.5, z.get(i), 1e-9);
    }

    @Test
    void dolphinKeepsAtSurface() {
        enable(Dolphin.class);
        player().touchingWater = true;
        vel(0, -0.1, 0);
        ticks(1);
        assertEquals(0.04, vy(), 1e-9);
        vel(0, 0.2, 0);
        ticks(1);
        assertEquals(0.2, vy(), 1e-9);
        vel(0, -0.1, 0);
        hold(o().field_1832);
        ticks(1);
        assertEquals(-0.1, vy(), 1e-9, "sneak key dives");
    }

    @Test
    void elytraFlyOpensAndSteers() {
        enable(ElytraFly.class);
        air();
        vel(0, -0.5, 0);
        ticks(1);
        assertTrue(sent().stream().noneMatch(p -> p instanceof class_2848), "no elytra worn");
        player().method_5673(class_1304.field_6174, new class_1799(class_1802.field_8833));
        ticks(1);
        assertTrue(sent().stream().anyMatch(p -> p instanceof class_2848 c
                && c.method_12365() == class_2848.class_2849.field_12982));
        player().gliding = true;
        player().method_36456(90f);
        hold(o().field_1894);
        hold(o().field_1913);
        hold(o().field_1903);
        ticks(1);
        assertVel(-1.6, 0.8, 1.6);
    }

    @Test
    void fastClimbOnlyClimbingUpward() {
        enable(FastClimb.class);
        player().climbing = true;
        hold(o().field_1903);
        ticks(1);
        assertEquals(0.30, vy(), 1e-9);
        vel(0, 0, 0);
        o().field_1903.method_23481(false);
        ticks(1);
        assertEquals(0, vy(), "not going up");
        player().field_5976 = true;
        ticks(1);
        assertEquals(0.30, vy(), 1e-9, "pressed against the wall");
        vel(0, 0, 0);
        hold(o().field_1832);
        ticks(1);
        assertEquals(0, vy(), "sneaking");
        o().field_1832.method_23481(false);
        player().climbing = false;
        ticks(1);
        assertEquals(0, vy(), "no ladder");
    }

    @Test
    void flyVanillaAbilitiesRestoredOnDisable() {
        Fly f = enable(Fly.class);
        class_1656 a = player().method_31549();
        set(f, "Speed", 2.0);
        ticks(1);
        assertTrue(a.field_7479);
        assertEquals(0.1f, a.method_7252(), 1e-6);
        f.setEnabled(false);
        assertFalse(a.field_7479);
        assertEquals(0.05f, a.method_7252(), 1e-6);
        a.field_7477 = true;
        f.setEnabled(true);
        ticks(1);
        f.setEnabled(false);
        assertTrue(a.field_7479, "creative keeps flying");
    }

    @Test
    void flyVelocityModeAndAntiKick() {
        Fly f = enable(Fly.class);
        set(f, "Mode", "Velocity");
        hold(o().field_1894);
        hold(o().field_1903);
        double min = 1;
        for (int i = 0; i < 40; i++) {
            ticks(1);
            min = Math.min(min, vy());
        }
        assertEquals(0.5, min, 1e-9, "no anti-kick on the ground");
        assertVel(0, 0.5, 1);
        air();
        for (int i = 0; i < 40; i++) {
            ticks(1);
            min = Math.min(min, vy());
        }
        assertEquals(-0.04, min, 1e-9);
    }

    @Test
    void highJumpRaisesOwnJumpOnly() {
        enable(HighJump.class);
        player().method_6043();
        assertEquals(0.42 * 1.6, vy(), 1e-5);
        class_745 other = new class_745(world(), new GameProfile(UUID.randomUUID(), "Bob"));
        assertEquals(0.42f, other.method_6106(), 1e-6);
    }

    @Test
    void inventoryMoveReadsRawKeysInInventoryOnly() {
        mc.method_1507(new class_490(player()));
        mc.field_1704.onKey(GLFW_KEY_W, 0, GLFW_PRESS, 0);
        mc.field_1704.onKey(GLFW_KEY_LEFT_SHIFT, 0, GLFW_PRESS, 0);
        ticks(1);
        assertFalse(o().field_1894.method_1434());
        enable(InventoryMove.class);
        ticks(2);
        assertTrue(o().field_1894.method_1434());
        assertEquals(1f, player().field_3913.method_3128().field_1342, 1e-6);
        assertFalse(o().field_1832.method_1434(), "Sneak off");
        mc.method_1507(new class_408("", false));
        ticks(1);
        assertFalse(o().field_1894.method_1434(), "chat screen keeps typing");
    }

    @Test
    void jesusWalksOnSurfaceAndFloatsUp() {
        enable(Jesus.class);
        block(0, 64, 0, class_2246.field_10382);
        at(0.5, 65, 0.5);
        class_238 feet = new class_238(0.2, 64.9, 0.2, 0.8, 65.1, 0.8);
        assertFalse(world().method_8587(player(), feet), "surface is solid");
        player().sneaking = true;
        assertTrue(world().method_8587(player(), feet));
        player().sneaking = false;
        block(0, 65, 0, class_2246.field_10382);
        assertTrue(world().method_8587(player(), feet), "water above: not the surface");
        player().touchingWater = true;
        ticks(1);
        assertEquals(0.11, vy(), 1e-9);
        vel(0, 0, 0);
        player().submergedInWater = true;
        ticks(1);
        assertEquals(0, vy());
    }

    @Test
    void longJumpBoostsTakeOffThenDisables() {
        LongJump m = enable(LongJump.class);
        player().method_36456(90f);
        ticks(1);
        air();
        vel(0, 0.42, 0);
        ticks(1);
        assertVel(-1.2, 0.42, 0);
        player().method_24830(true);
        ticks(1);
        assertFalse(m.isEnabled());
        set(m, "Disable After Jump", false);
        m.setEnabled(true);
        ticks(1);
        air();
        vel(0, 0.2, 0);
        ticks(1);
        assertVel(0, 0.2, 0);
        player().method_24830(true);
        ticks(1);
        air();
        vel(0, 0.42, 0);
        ticks(1);
        player().method_24830(true);
        ticks(1);
        assertTrue(m.isEnabled());
    }

    private long groundSpoofs() {
        return sent().stream().filter(p -> p instanceof class_2828.class_5911 g && g.method_12273()).count();
    }

    @Test
    void noFallSpoofsGroundOnDangerousFalls() {
        enable(NoFall.class);
        air();
        player().field_6017 = 2;
        ticks(1);
        assertEquals(0, groundSpoofs());
        player().field_6017 = 3;
        ticks(1);
        assertEquals(1, groundSpoofs());
        player().gliding = true;
        ticks(1);
        player().gliding = false;
        player().method_31549().field_7479 = true;
        ticks(1);
        assertEquals(1, groundSpoofs(), "not while gliding or flying");
    }

    @Test
    void noSlowKeepsSpeedAndSprintWhileUsing() {
        NoSlow m = enable(NoSlow.class);
        player().method_6019(class_1268.field_5808);
        player().method_5728(true);
        vel(0, 0, 1);
        ticks(1);
        assertEquals(1.5, player().method_23321(), 1e-9);
        assertTrue(player().method_5624());
        set(m, "Using Items", false);
        set(m, "Keep Sprint", false);
        ticks(1);
        assertEquals(1.7, player().method_23321(), 1e-9);
        assertFalse(player().method_5624());
    }

    private void stepOff() {
        player().method_24830(true);
        ticks(1);
        air();
        ticks(1);
    }

    @Test
    void reverseStepPullsDownSmallLedgesOnly() {
        enable(ReverseStep.class);
        at(0.5, 65, 0.5);
        stepOff();
        assertEquals(-1, vy(), 1e-9);
        vel(0, 0, 0);
        at(0.5, 66.5, 0.5);
        stepOff();
        assertEquals(0, vy(), "floor deeper than Height");
        at(0.5, 65, 0.5);
        hold(o().field_1903);
        stepOff();
        assertEquals(0, vy(), "jumping");
    }

    private double walkOffEdge() {
        at(15.5, 64, 0.5);
        vel(1, 0, 0);
        ticks(1);
        return player().method_23317();
    }

    @Test
    void safeWalkAndScaffoldSafeWalkKeepEdge() {
        assertEquals(16.5, walkOffEdge(), 1e-9);
        Scaffold s = enable(Scaffold.class);
        assertEquals(15.5, walkOffEdge(), 1e-9);
        set(s, "SafeWalk", false);
        assertEquals(16.5, walkOffEdge(), 1e-9);
        enable(SafeWalk.class);
        assertEquals(15.5, walkOffEdge(), 1e-9);
    }

    @Test
    void scaffoldPlacesUnderLooksAndSwapsBack() {
        give(3, class_1802.field_20391, 16);
        at(0.5, 65, 0.5);
        enable(Scaffold.class);
        ticks(1);
        assertEquals(class_2246.field_10340, world().method_8320(new class_2338(0, 64, 0)).method_26204());
        assertEquals(List.of("interactBlock MAIN_HAND 0,63,0 UP"), actions().stream().filter(a -> a.startsWith("interact")).toList());
        assertTrue(sent().stream().anyMatch(p -> p instanceof class_2828.class_2831 l && l.method_12270(0) > 80));
        assertEquals(0, inventory().method_67532());
    }

    @Test
    void scaffoldExtendTowerAndBlockChoice() {
        give(0, class_1802.field_8858, 16);
        give(1, class_1802.field_8786, 16);
        at(0.5, 65, 0.5);
        Scaffold s = enable(Scaffold.class);
        ticks(1);
        assertTrue(actions().stream().noneMatch(a -> a.startsWith("interactBlock")), "sand falls, cobweb is no cube");
        give(2, class_1802.field_20391, 16);
        set(s, "Extend", 1.0);
        set(s, "Swap Back", false);
        hold(o().field_1903);
        ticks(1);
        assertFalse(world().method_8320(new class_2338(0, 64, 1)).method_26215(), "extended ahead (south)");
        assertVel(0, 0.42, 0);
        assertEquals(2, inventory().method_67532());
        vel(0, 0, 0);
        hold(o().field_1894);
        ticks(1);
        assertEquals(0, vy(), "no tower while walking");
    }

    @Test
    void autoLogDisconnectsAtLowHealth() {
        AutoLog m = enable(AutoLog.class);
        player().method_6033(5);
        ticks(1);
        assertEquals(List.of("disconnect [Evade AutoLog] Health was 5 (below 6)"), mc.actions);
        assertFalse(m.isEnabled());
    }

    @Test
    void autoLogAbsorptionTotemsAndPlayerNear() {
        AutoLog m = enable(AutoLog.class);
        player().method_6033(5);
        player().method_6073(4);
        ticks(1);
        set(m, "No Totems Left", true);
        set(m, "Only If Player Near", true);
        player().method_6033(20);
        inventory().method_5447(40, new class_1799(class_1802.field_8288));
        ticks(1);
        inventory().method_5447(40, class_1799.field_8037);
        ticks(1);
        assertTrue(m.isEnabled());
        assertTrue(mc.actions.isEmpty());
        class_745 bob = new class_745(world(), new GameProfile(UUID.randomUUID(), "Bob"));
        bob.method_5814(10.5, 64, 0.5);
        world().method_53875(bob);
        ticks(1);
        assertEquals(List.of("disconnect [Evade AutoLog] Out of totems"), mc.actions);
    }
}
