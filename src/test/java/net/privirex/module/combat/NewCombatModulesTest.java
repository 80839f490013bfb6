package net.privirex.module.combat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.*;
import net.privirex.GameTest;
import net.privirex.PriviRex;
import net.privirex.util.RotationUtil;

import org.junit.jupiter.api.Test;

class NewCombatModulesTest extends GameTest {

    class_745 enemy(double x, double z) {
        class_745 e = new class_745(world(), new GameProfile(UUID.randomUUID(), "Steve"));
        e.method_5814(x, 64, z);
        world().method_53875(e);
        return e;
    }

    class_2248 at(int x, int y, int z) { return world().method_8320(new class_2338(x, y, z)).method_26204(); }

    float yaw() { return player().method_36454(); }

    @Test
    void aimAssistTurnsStepwiseTowardTheTargetNearestTheCrosshair() {
        class_745 a = enemy(2.0, 3.5);
        enemy(-0.3, 1.8);
        enable(AimAssist.class);
        float[] r = RotationUtil.rotationsTo(player().method_33571(), a.method_5829().method_1005());
        ticks(1);
        assertEquals(Math.signum(r[0]) * 3, yaw(), 1e-4);
        assertEquals(3, player().method_36455(), 1e-4);
        ticks(20);
        assertEquals(r[0], yaw(), 1e-3);
        assertEquals(r[1], player().method_36455(), 1e-3);
    }

    @Test
    void aimAssistSkipsHiddenAndOutOfViewTargetsAndWrapsYaw() {
        AimAssist m = enable(AimAssist.class);
        enemy(0.5, -2.5);
        ticks(1);
        assertEquals(0, yaw(), "behind: outside the FOV");
        enemy(2.0, 3.5);
        set(m, "Weapon Only", true);
        ticks(1);
        assertEquals(0, yaw(), "no weapon held");
        set(m, "Weapon Only", false);
        block(1, 65, 2, class_2246.field_10340);
        ticks(1);
        assertEquals(0, yaw(), "wall in between");
        block(1, 65, 2, class_2246.field_10124);
        player().method_36456(-370);
        ticks(1);
        assertEquals(-373, yaw(), 1e-4, "the short way round");
    }

    @Test
    void antiBotHidesUnlistedPlayersFromTargetingUntilListed() {
        class_745 e = enemy(2.0, 3.5);
        enable(AimAssist.class);
        AntiBot bot = enable(AntiBot.class);
        ticks(1);
        assertEquals(0, yaw());
        assertTrue(AntiBot.isBot(e));
        assertFalse(AntiBot.isBot(player()));
        mc.method_1562().addPlayer(e.method_7334(), 20);
        assertFalse(AntiBot.isBot(e));
        ticks(1);
        assertEquals(-3, yaw(), 1e-4);
        bot.setEnabled(false);
        assertFalse(AntiBot.isBot(enemy(3, 3)));
    }

    @Test
    void anchorAuraPlacesChargesAndSetsOffAnAnchor() {
        set(enable(AnchorAura.class), "Max Self Damage", 36.0);
        give(0, class_1802.field_23141, 4);
        give(1, class_1802.field_8801, 4);
        enemy(4.5, 0.5);
        ticks(5);
        assertEquals(List.of("interactBlock MAIN_HAND 4,63,-1 UP", "interactBlock MAIN_HAND 4,64,-1 UP",
                "interactBlock MAIN_HAND 4,64,-1 UP"), actions());
        assertEquals(class_2246.field_10124, at(4, 64, -1), "exploded");
        assertEquals(3, inventory().method_5438(1).method_7947());
        assertEquals(0, inventory().method_67532());
    }

    @Test
    void anchorAuraHoldsBackWhenUnsafeWithoutGlowstoneOrInTheNether() {
        AnchorAura m = enable(AnchorAura.class);
        give(0, class_1802.field_23141, 4);
        enemy(4.5, 0.5);
        ticks(3);
        give(1, class_1802.field_8801, 4);
        ticks(3);
        assertTrue(actions().isEmpty(), "no glowstone, then too much self damage");
        set(m, "Max Self Damage", 36.0);
        world().registryKey = class_1937.field_25180;
        ticks(3);
        assertTrue(actions().isEmpty());
        assertEquals("no boom here", m.getSuffix());
    }

    @Test
    void autoAnvilBuildsASupportThenDropsAnAnvilAboveTheEnemy() {
        enable(AutoAnvil.class);
        give(0, class_1802.field_8782, 2);
        give(1, class_1802.field_8281, 8);
        enemy(2.5, 0.5);
        ticks(15); // a delay left from an earlier test is over by then
        assertEquals(class_2246.field_10535, at(2, 67, 0));
        assertEquals(4, inventory().method_5438(1).method_7947(), "pillar 64-67 beside the spot");
        assertEquals(class_2246.field_10540, at(2, 67, -1));
        assertEquals(1, inventory().method_5438(0).method_7947());
    }

    @Test
    void autoAnvilNeedsAFreeColumnAndAHoldWithoutSupport() {
        set(enable(AutoAnvil.class), "Support", false);
        give(0, class_1802.field_8782, 2);
        enemy(2.5, 0.5);
        ticks(2);
        assertTrue(actions().isEmpty(), "nothing holds it");
        block(3, 67, 0, class_2246.field_10540);
        block(2, 66, 0, class_2246.field_10540);
        ticks(2);
        assertTrue(actions().isEmpty(), "column blocked");
        block(2, 66, 0, class_2246.field_10124);
        ticks(1);
        assertEquals(class_2246.field_10535, at(2, 67, 0));
    }

    @Test
    void autoArmorEquipsEmptySlotsAndKeepsOrReplacesElytra() {
        AutoArmor m = enable(AutoArmor.class);
        give(9, class_1802.field_8805, 1);
        give(10, class_1802.field_8058, 1);
        inventory().method_5447(38, new class_1799(class_1802.field_8833));
        ticks(8);
        assertEquals(List.of("clickSlot 0 9 0 QUICK_MOVE"), actions());
        assertTrue(player().method_6118(class_1304.field_6169).method_31574(class_1802.field_8805));
        assertTrue(player().method_6118(class_1304.field_6174).method_31574(class_1802.field_8833));
        set(m, "Keep Elytra", false);
        ticks(1);
        assertEquals(List.of("clickSlot 0 10 0 PICKUP", "clickSlot 0 6 0 PICKUP", "clickSlot 0 10 0 PICKUP"), actions().subList(1, 4));
        assertTrue(player().method_6118(class_1304.field_6174).method_31574(class_1802.field_8058));
        assertTrue(inventory().method_5438(10).method_31574(class_1802.field_8833));
    }

    void surround(int x, int z) {
        for (class_2350 d : class_2350.class_2353.field_11062)
            world().method_8501(new class_2338(x, 64, z).method_10093(d), class_2246.field_10540.method_9564());
    }

    @Test
    void autoCityMinesTheNearestSurroundBlockFromOutside() {
        enable(AutoCity.class);
        surround(2, 0);
        enemy(2.5, 0.5);
        ticks(1);
        assertEquals(List.of("updateBlockBreakingProgress 1,64,0 WEST"), actions());
        assertTrue(sent().stream().anyMatch(p -> p instanceof class_2828.class_2831));
    }

    @Test
    void autoCitySkipsBedrockAndDisablesAfterBreaking() {
        set(enable(AutoCity.class), "Disable After", true);
        surround(2, 0);
        block(1, 64, 0, class_2246.field_9987);
        enemy(2.5, 0.5);
        player().method_31549().field_7477 = true;
        ticks(1);
        assertEquals(List.of("attackBlock 2,64,-1 NORTH"), actions());
        assertEquals(class_2246.field_10124, at(2, 64, -1));
        ticks(1);
        assertFalse(PriviRex.modules.get(AutoCity.class).isEnabled());
    }
}
