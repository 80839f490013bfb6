package net.privirex.module.movement;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.*;
import net.privirex.GameTest;
import net.privirex.setting.Setting;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NewMovementModulesTest extends GameTest {
    @AfterEach
    void release() { class_304.method_1437(); }

    class_315 o() { return mc.field_1690; }

    static void press(class_304 k, boolean down) { k.method_23481(down); }

    void assertVel(double x, double y, double z) {
        class_243 v = player().method_18798();
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.field_1352, v.field_1351, v.field_1350}, 1e-6, v::toString);
    }

    @Test
    void speedSetsGroundVelocityTowardTheHeldKeys() {
        enable(Speed.class);
        press(o().field_1894, true);
        press(o().field_1913, true);
        ticks(1);
        double d = 0.4 / Math.sqrt(2);
        assertVel(d, 0, d);
        press(o().field_1913, false);
        player().method_36456(90);
        ticks(1);
        assertVel(-0.4, 0, 0);
    }

    @Test
    void speedLeavesVelocityAloneAirborneSneakingOrWithoutKeys() {
        enable(Speed.class);
        ticks(1);
        press(o().field_1894, true);
        player().sneaking = true;
        ticks(1);
        player().sneaking = false;
        player().method_24830(false);
        ticks(1);
        assertVel(0, 0, 0);
    }

    void againstWall(int wallHeight) {
        for (int y = 64; y < 64 + wallHeight; y++) block(0, y, 1, class_2246.field_10340);
        player().method_5814(0.5, 64, 0.7);
        player().field_5976 = true;
        press(o().field_1894, true);
    }

    @Test
    void stepLiftsThePlayerOntoABlockAhead() {
        enable(Step.class);
        againstWall(1);
        ticks(1);
        assertEquals(65, player().method_23318());
    }

    @SuppressWarnings("unchecked")
    @Test
    void stepKeepsToItsHeightAndStopsUnderACeilingOrWhenJumping() {
        Setting<Object> h = (Setting<Object>) enable(Step.class).getSettings().get(0);
        againstWall(2);
        ticks(1);
        assertEquals(64, player().method_23318(), "two blocks with Height 1");
        h.set(2.0);
        press(o().field_1903, true);
        ticks(1);
        assertEquals(64, player().method_23318(), "jump held");
        press(o().field_1903, false);
        block(0, 66, 0, class_2246.field_10340);
        ticks(1);
        assertEquals(64, player().method_23318(), "ceiling");
        block(0, 66, 0, class_2246.field_10124);
        ticks(1);
        h.set(1.0);
        assertEquals(66, player().method_23318());
    }

    @Test
    void spiderClimbsOnlyThePlayerPressedAgainstAWall() {
        player().field_5976 = true;
        assertFalse(player().method_6101());
        enable(Spider.class);
        assertTrue(player().method_6101());
        class_745 other = new class_745(world(), new GameProfile(UUID.randomUUID(), "Steve"));
        other.field_5976 = true;
        assertFalse(other.method_6101());
        player().field_5976 = false;
        assertFalse(player().method_6101());
    }

    void walkToEdge() {
        player().method_5814(0.5, 64, 15.5);
        player().method_18800(0, 0, 0.3);
    }

    @Test
    void parkourJumpsWhenTheNextStepLeavesTheFloor() {
        enable(Parkour.class);
        walkToEdge();
        press(o().field_1894, true);
        ticks(1);
        assertVel(0, 0, 0.3);
        ticks(1);
        assertEquals(0.42, player().method_18798().field_1351, 1e-6);
    }

    @Test
    void parkourDoesNotJumpWithoutMovementKeysOrWhileJumpIsHeld() {
        enable(Parkour.class);
        walkToEdge();
        ticks(2);
        assertVel(0, 0, 0.3);
        walkToEdge();
        press(o().field_1894, true);
        press(o().field_1903, true);
        ticks(2);
        assertVel(0, 0, 0.3);
    }

    @SuppressWarnings("unchecked")
    @Test
    void timerMakesTheRenderTickCounterCountMoreTicks() {
        class_9779.class_9781 c = mc.field_52750;
        long t = System.currentTimeMillis();
        c.method_60639(t);
        assertEquals(20, c.method_60639(t + 1000), 1); // the fraction left from earlier frames may add one
        Setting<Object> s = (Setting<Object>) enable(Timer.class).getSettings().get(0);
        s.set(2.0);
        assertEquals(40, c.method_60639(t + 2000), 1);
        s.set(1.5);
    }
}
