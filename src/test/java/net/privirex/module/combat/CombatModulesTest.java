package net.privirex.module.combat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Optional;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

class CombatModulesTest extends CombatBase {
    private class_745 aimed(double x, double z) {
        class_745 e = enemy(x, z);
        mc.field_1765 = new class_3966(e);
        return e;
    }

    private void draw(int slot, class_1792 item) {
        give(slot, item, 1);
        mc.field_1761.method_2919(player(), class_1268.field_5808);
        actions().clear();
    }

    @Test
    void autoClicker() {
        AutoClicker m = enable(AutoClicker.class);
        set(m, "Min CPS", 1.0);
        set(m, "Max CPS", 1.0);
        mc.field_1690.field_1886.method_23481(true);
        mc.field_1765 = new class_3965(new class_243(0.5, 64, 2), class_2350.field_11036, new class_2338(0, 63, 2), false);
        Main.frame();
        assertTrue(actions().isEmpty(), "Break Blocks leaves a targeted block to the game");
        class_745 e = aimed(0.5, 2.5);
        Main.frame();
        Main.frame();
        assertEquals(List.of(attack(e)), actions(), "one click, then the CPS delay");
    }

    @Test
    void autoCritical() {
        AutoCritical m = enable(AutoCritical.class);
        class_745 e = aimed(0.5, 2.5);
        ticks(1);
        assertEquals(0, player().method_18798().field_1351, "no hit intended, no jump");
        mc.field_1690.field_1886.method_23481(true);
        ticks(1);
        assertEquals(0.42, player().method_18798().field_1351, 1e-6);
        set(m, "Mode", "Packet");
        player().method_5728(true);
        player().method_5814(0.5, 64, 0.5);
        sent().clear();
        mc.field_1761.method_2918(player(), e);
        assertEquals("[ClientCommandC2SPacket[STOP_SPRINTING], class_2829[0.5,64.0625,0.5 onGround=false], "
                + "class_2829[0.5,64.0,0.5 onGround=false]]", sent().toString());
    }

    @Test
    void autoCriticalHoldsAuraHitsUntilFalling() {
        enable(AutoCritical.class);
        enable(KillAura.class);
        give(0, class_1802.field_8802, 1);
        class_745 e = aimed(0.5, 2.5);
        ticks(1);
        assertTrue(actions().isEmpty(), "on the ground a hit cannot crit");
        player().method_24830(false);
        player().method_18800(0, -0.2, 0);
        player().field_6017 = 0.5;
        ticks(1);
        assertEquals(List.of(attack(e)), actions());
    }

    @Test
    void bowAimbot() {
        enable(BowAimbot.class);
        draw(0, class_1802.field_8102);
        ticks(20);
        enemy(0.5, 30.5);
        enemy(4.5, 8.5);
        Main.frame();
        assertEquals(0, player().method_36454(), 1e-3, "the target nearest the crosshair, not the nearest one");
        assertTrue(player().method_36455() < -3 && player().method_36455() > -4, "aimed above the line for the drop");
        block(0, 65, 15, class_2246.field_10340);
        Main.frame();
        assertEquals(-26.57, player().method_36454(), 0.01, "the first is behind a wall now");
        player().method_36456(180);
        Main.frame();
        assertEquals(180, player().method_36454(), "both outside the FOV");
    }

    @Test
    void bowSpam() {
        enable(BowSpam.class);
        draw(0, class_1802.field_8102);
        mc.field_1690.field_1904.method_23481(true);
        ticks(3);
        assertTrue(actions().isEmpty());
        ticks(1);
        assertEquals(List.of("stopUsingItem", "interactItem MAIN_HAND"), actions());
    }

    @Test
    void hitbox() {
        class_745 e = enemy(3.5, 0.5);
        class_1472 sheep = new class_1472(world());
        world().method_53875(sheep);
        assertEquals(0f, e.method_5871());
        Hitbox m = enable(Hitbox.class);
        assertEquals(0.25f, e.method_5871(), 1e-6);
        assertEquals(0f, sheep.method_5871(), "not a target");
        assertEquals(0f, player().method_5871());
        set(m, "Show Boxes", true);
        Main.frame();
        assertEquals(24, Main.consumers.drawn.values().stream().flatMap(List::stream).filter(v -> v.color == 0x90FFFFFF).count());
    }

    @Test
    void killAura() {
        KillAura m = enable(KillAura.class);
        give(0, class_1802.field_8802, 1);
        class_745 e = enemy(0.5, 3.5);
        ticks(1);
        assertEquals(List.of(attack(e)), actions());
        class_2828 look = (class_2828) sent().stream().filter(p -> p instanceof class_2828.class_2831).findFirst().orElseThrow();
        assertEquals(0, look.method_12271(99), 1e-3);
        ticks(1);
        assertEquals(1, actions().size(), "waits for the attack cooldown");
        player().field_6273 = 100;
        block(0, 65, 2, class_2246.field_10340);
        ticks(1);
        assertEquals(1, actions().size(), "behind a wall");
        world().method_8501(new class_2338(0, 65, 2), class_2246.field_10124.method_9564());
        set(m, "FOV", 90.0);
        player().method_36456(180);
        ticks(1);
        assertEquals(1, actions().size(), "outside the FOV");
    }

    @Test
    void killAuraTargetRules() {
        KillAura m = enable(KillAura.class);
        class_745 far = enemy(0.5, 4.6), near = enemy(2.5, 0.5), weak = enemy(-2.5, 0.5);
        weak.method_6033(5);
        ticks(1);
        assertTrue(actions().isEmpty(), "Weapon Only");
        give(0, class_1802.field_8802, 1);
        set(m, "Max Targets", 3.0);
        ticks(1);
        assertEquals(2, actions().size(), "the one past the range is left: " + actions());
        actions().clear();
        set(m, "Max Targets", 1.0);
        set(m, "Priority", "Health");
        player().field_6273 = 100;
        ticks(1);
        assertEquals(List.of(attack(weak)), actions());
        weak.team = player().team = "red";
        near.method_31549().field_7477 = true;
        far.method_5814(0.5, 64, -2.5);
        far.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8255));
        far.method_6019(class_1268.field_5810);
        player().field_6273 = 100;
        actions().clear();
        ticks(1);
        assertTrue(actions().isEmpty(), "teammate, creative player and shield user skipped: " + actions());
        give(0, class_1802.field_8556, 1);
        ticks(1);
        assertEquals(List.of(attack(far)), actions(), "an axe breaks the shield");
    }

    @Test
    void reach() {
        Reach m = enable(Reach.class);
        set(m, "Variance", 0.0);
        ticks(1);
        assertEquals(3.3, player().method_55755(), 1e-9);
        assertEquals(4.5, player().method_55754());
        player().method_31549().field_7477 = true;
        assertEquals(5.0, player().method_55755(), "never lowers the reach");
        player().method_31549().field_7477 = false;
        set(m, "Blocks", true);
        assertEquals(5.0, player().method_55754());
        assertEquals(3.0, enemy(3, 3).method_55755(), "only the local player");
    }

    @Test
    void triggerBot() {
        TriggerBot m = enable(TriggerBot.class);
        set(m, "Min Delay ms", 0.0);
        set(m, "Max Delay ms", 0.0);
        give(0, class_1802.field_8802, 1);
        class_1472 sheep = new class_1472(world());
        mc.field_1765 = new class_3966(sheep);
        ticks(1);
        assertTrue(actions().isEmpty(), "not a target");
        class_745 e = aimed(0.5, 2.5);
        set(m, "Hold Attack", true);
        ticks(1);
        assertTrue(actions().isEmpty(), "Hold Attack without the key");
        mc.field_1690.field_1886.method_23481(true);
        ticks(1);
        assertEquals(List.of(attack(e)), actions());
    }

    @Test
    void velocity() {
        Velocity m = enable(Velocity.class);
        class_634 h = mc.method_1562();
        class_745 e = enemy(3, 3);
        player().method_18800(0.1, 0, 0);
        h.method_11132(new class_2743(player().method_5628(), new class_243(2, 1, 2)));
        h.method_11132(new class_2743(e.method_5628(), new class_243(2, 1, 2)));
        assertEquals(new class_243(0.1, 0, 0), player().method_18798());
        assertEquals(new class_243(2, 1, 2), e.method_18798());
        set(m, "Horizontal %", 50.0);
        player().method_18800(0, 0, 0);
        h.method_11124(new class_2664(class_243.field_1353, Optional.of(new class_243(1, 1, 1))));
        assertEquals(new class_243(0.5, 0, 0.5), player().method_18798());
    }
}
