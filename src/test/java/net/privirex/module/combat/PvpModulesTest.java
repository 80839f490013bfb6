package net.privirex.module.combat;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.privirex.PriviRex;

import org.junit.jupiter.api.Test;

class PvpModulesTest extends CombatBase {
    private static final class_2248 OBBY = class_2246.field_10540;

    private class_1799 mending(class_1792 item, int damage) {
        class_1799 s = new class_1799(item);
        s.method_57379(class_9334.field_49633, new class_9304(Map.of(class_1893.entry(class_1893.field_9101), 1)));
        s.method_7974(damage);
        return s;
    }

    private class_1799 potion(class_6880<class_1291> effect) {
        class_1799 s = new class_1799(class_1802.field_8436);
        s.method_57379(class_9334.field_49651, new class_1844(List.of(new class_1293(effect))));
        return s;
    }

    private void hole(int x, int z) {
        block(x, 63, z, OBBY);
        for (class_2350 d : class_2350.class_2353.field_11062) block(x + d.method_10148(), 64, z + d.method_10165(), OBBY);
    }

    private AutoPot pot() throws Exception {
        AutoPot m = enable(AutoPot.class);
        set(m, "Delay ms", 100.0);
        Thread.sleep(110);
        return m;
    }

    @Test
    void autoMend() {
        inventory().method_5447(39, mending(class_1802.field_8805, 300));
        give(3, class_1802.field_8287, 10);
        enable(AutoMend.class);
        ticks(1);
        assertEquals(List.of("interactItem MAIN_HAND", "interactItem MAIN_HAND"), actions());
        assertEquals(8, slot(3).method_7947());
        assertEquals(0, inventory().method_67532());
        assertEquals(0, player().method_36455());
    }

    @Test
    void autoMendStripsRefillsAndPutsBack() {
        class_1799 chest = mending(class_1802.field_8058, 400);
        inventory().method_5447(39, mending(class_1802.field_8805, 0));
        inventory().method_5447(38, chest);
        give(20, class_1802.field_8287, 10);
        class_745 e = enemy(4.5, 0.5);
        enable(AutoMend.class);
        ticks(1);
        assertTrue(actions().isEmpty(), "an enemy is near");
        e.method_5814(20, 64, 0);
        ticks(2);
        e.method_5814(4.5, 64, 0.5);
        ticks(1);
        assertTrue(slot(39).method_31574(class_1802.field_8805), "worn again while an enemy is near");
        e.method_5814(20, 64, 0);
        ticks(1);
        chest.method_7974(0);
        ticks(1);
        assertEquals(List.of("clickSlot 0 5 0 QUICK_MOVE", "clickSlot 0 20 0 SWAP", "interactItem MAIN_HAND",
                "interactItem MAIN_HAND", "clickSlot 0 9 0 QUICK_MOVE", "clickSlot 0 5 0 QUICK_MOVE", "clickSlot 0 9 0 QUICK_MOVE"), actions());
        assertTrue(slot(39).method_31574(class_1802.field_8805));
    }

    @Test
    void autoPot() throws Exception {
        pot();
        inventory().method_5447(2, potion(class_1294.field_5915));
        ticks(1);
        assertTrue(actions().isEmpty(), "healthy");
        player().method_6033(10);
        ticks(1);
        assertEquals(List.of("interactItem MAIN_HAND"), actions());
        assertTrue(slot(2).method_7960());
    }

    @Test
    void autoPotRefillsWaitsAndSkipsActiveBuffs() throws Exception {
        pot();
        for (int i = 0; i < 9; i++) give(i, class_1802.field_20391, 1);
        inventory().method_5447(25, potion(class_1294.field_5910));
        inventory().method_5447(26, potion(class_1294.field_5904));
        player().method_6092(new class_1293(class_1294.field_5904, 1000));
        ticks(1);
        inventory().method_5447(27, potion(class_1294.field_5910));
        ticks(1);
        Thread.sleep(110);
        ticks(1);
        assertEquals(List.of("clickSlot 0 25 8 SWAP", "interactItem MAIN_HAND", "clickSlot 0 27 8 SWAP",
                "interactItem MAIN_HAND"), actions());
    }

    @Test
    void autoTotem() {
        give(20, class_1802.field_8288, 1);
        enable(AutoTotem.class);
        ticks(1);
        assertEquals(List.of("clickSlot 0 20 40 SWAP"), actions());
        assertTrue(player().method_6079().method_31574(class_1802.field_8288));
    }

    @Test
    void autoTotemSmartAndHotbar() {
        AutoTotem m = enable(AutoTotem.class);
        set(m, "Mode", "Smart");
        give(20, class_1802.field_8288, 1);
        give(21, class_1802.field_8288, 1);
        ticks(1);
        assertTrue(actions().isEmpty(), "not in danger");
        player().method_6033(8);
        ticks(1);
        set(m, "Hotbar Slot", true);
        ticks(1);
        assertEquals(List.of("clickSlot 0 20 40 SWAP", "clickSlot 0 21 8 SWAP"), actions());
    }

    @Test
    void autoTrap() {
        give(0, class_1802.field_8281, 64);
        enemy(5.5, 0.5);
        enable(AutoTrap.class);
        ticks(1);
        assertEquals(0, count(OBBY), "out of range");
        enemy(-2.5, 0.5);
        ticks(1);
        assertEquals(3, count(OBBY), "Blocks/Tick");
        ticks(3);
        assertEquals(10, count(OBBY));
        assertTrue(is(-2, 65, 0, OBBY) && is(-3, 64, 1, OBBY) && is(-3, 66, 0, OBBY), "walls and roof");
    }

    @Test
    void autoTrapIgnoresInvisibleEnemies() {
        give(0, class_1802.field_8281, 64);
        enemy(-2.5, 0.5).invisible = true;
        enable(AutoTrap.class);
        Main.type(".set AutoTrap IgnoreInvis on");
        ticks(4);
        assertEquals(0, count(OBBY));
    }

    @Test
    void autoWeapon() {
        AutoWeapon m = enable(AutoWeapon.class);
        give(0, class_1802.field_8802, 1);
        give(1, class_1802.field_8556, 1);
        give(2, class_1802.field_20391, 1);
        class_745 e = enemy(2, 2);
        mc.field_1761.method_2918(player(), e);
        assertEquals(1, inventory().method_67532(), "the axe hits harder");
        set(m, "Prefer", "Sword");
        mc.field_1761.method_2918(player(), e);
        assertEquals(0, inventory().method_67532());
        e.method_5673(class_1304.field_6171, new class_1799(class_1802.field_8255));
        e.method_6019(class_1268.field_5810);
        mc.field_1761.method_2918(player(), e);
        assertEquals(1, inventory().method_67532(), "an axe against a shield");
    }

    @Test
    void autoWeb() {
        AutoWeb m = enable(AutoWeb.class);
        give(0, class_1802.field_8786, 8);
        class_745 e = enemy(5.5, 0.5);
        ticks(1);
        assertEquals(0, count(class_2246.field_10343), "out of range");
        e.method_5814(2.5, 64, 0.5);
        set(m, "Head Too", true);
        ticks(2);
        assertTrue(is(2, 64, 0, class_2246.field_10343) && is(2, 65, 0, class_2246.field_10343));
    }

    @Test
    void bedAura() {
        BedAura m = enable(BedAura.class);
        give(0, new class_1747(class_2246.field_10120, new class_1792.class_1793()), 1);
        enemy(2.5, 0.5);
        assertEquals("no boom here", m.getSuffix());
        world().registryKey = class_1937.field_25180;
        assertNull(m.getSuffix());
        ticks(3);
        assertEquals(List.of("interactBlock MAIN_HAND 2,63,-1 UP", "interactBlock MAIN_HAND 2,64,-1 UP"), actions());
        assertEquals(0, count(class_2246.field_10120), "the bed went off");
    }

    private void crystalSetup() {
        enemy(3.5, 0.5);
        block(3, 63, 1, OBBY);
        block(3, 63, -2, OBBY);
        give(2, class_1802.field_8301, 8);
        enable(CrystalAura.class);
    }

    private void wall() {
        for (int y = 64; y < 66; y++) for (int z = -3; z < 4; z++) block(2, y, z, class_2246.field_10340);
    }

    @Test
    void crystalAura() {
        crystalSetup();
        wall();
        set(PriviRex.modules.get(CrystalAura.class), "Players", false);
        ticks(1);
        assertTrue(actions().isEmpty(), "players are no targets");
        set(PriviRex.modules.get(CrystalAura.class), "Players", true);
        ticks(2);
        class_1297 c = world().entities.stream().filter(x -> x instanceof class_1511).findFirst().orElseThrow();
        assertEquals(List.of("interactBlock MAIN_HAND 3,63,1 UP", "attack " + c.method_5628()), actions());
        assertEquals(2, inventory().method_67532());
    }

    @Test
    void crystalAuraSelfDamageChecks() {
        crystalSetup();
        ticks(1);
        assertTrue(actions().isEmpty(), "the blast would hit me hard");
        wall();
        player().method_6033(5);
        ticks(1);
        assertTrue(actions().isEmpty(), "health would fall to the floor");
        player().method_6033(5.5f);
        ticks(1);
        assertEquals(List.of("interactBlock MAIN_HAND 3,63,1 UP"), actions());
    }

    @Test
    void holeFiller() {
        hole(3, 0);
        give(0, class_1802.field_8281, 8);
        enemy(3.5, 3.5);
        enable(HoleFiller.class);
        ticks(1);
        assertTrue(is(3, 64, 0, OBBY));
    }

    @Test
    void holeFillerOnlyNearEnemies() {
        hole(3, 0);
        give(0, class_1802.field_8281, 8);
        enemy(3.5, 5.6);
        HoleFiller m = enable(HoleFiller.class);
        ticks(1);
        assertFalse(is(3, 64, 0, OBBY));
        set(m, "Near", "Me");
        ticks(1);
        assertTrue(is(3, 64, 0, OBBY));
    }

    @Test
    void offhand() {
        give(20, class_1802.field_8301, 16);
        enable(Offhand.class);
        ticks(1);
        assertTrue(player().method_6079().method_31574(class_1802.field_8301));
    }

    @Test
    void offhandChoosesByHealthAndHeldSword() {
        Offhand m = enable(Offhand.class);
        set(m, "Delay", 0.0);
        give(20, class_1802.field_8288, 1);
        give(21, class_1802.field_8463, 1);
        give(0, class_1802.field_8802, 1);
        ticks(1);
        mc.field_1690.field_1904.method_23481(true);
        ticks(1);
        assertTrue(player().method_6079().method_31574(class_1802.field_8463), "gapple while using a sword");
        player().method_6033(5);
        ticks(1);
        assertEquals(List.of("clickSlot 0 20 40 SWAP", "clickSlot 0 21 40 SWAP", "clickSlot 0 21 40 SWAP"), actions());
        assertTrue(player().method_6079().method_31574(class_1802.field_8288));
    }

    @Test
    void selfTrap() {
        give(0, class_1802.field_8281, 64);
        enable(SelfTrap.class);
        ticks(1);
        assertEquals(3, count(OBBY));
        ticks(3);
        assertEquals(10, count(OBBY));
        assertTrue(is(0, 66, 0, OBBY));
    }

    @Test
    void surround() {
        give(0, class_1802.field_8466, 8);
        give(5, class_1802.field_8281, 8);
        player().method_5814(0.3, 64, 0.8);
        Surround m = enable(Surround.class);
        assertEquals(new class_243(0.5, 64, 0.5), player().method_73189());
        ticks(1);
        assertEquals(4, count(OBBY));
        assertTrue(is(1, 64, 0, OBBY) && is(0, 64, -1, OBBY));
        player().method_24830(false);
        player().method_18800(0, 0.42, 0);
        ticks(1);
        assertFalse(m.isEnabled(), "disabled on a jump");
    }
}
