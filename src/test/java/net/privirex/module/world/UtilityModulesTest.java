/*
 * Exercises ChestSwap, FakePlayer, FastUse, InventorySorter and MiddleClickExtra through the
 * shared harness, checking the recorded click and use actions and the resulting inventory.
 * ChestSwap acts as soon as it is enabled and MiddleClickExtra when use() is called; the other
 * modules are checked across ticks. The action log is not cleared inside a test, so counts keep
 * growing as a test proceeds.
 */
package net.privirex.module.world;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.privirex.GameTest;
import net.privirex.module.player.*;

import org.junit.jupiter.api.Test;

class UtilityModulesTest extends GameTest {
    class_1792 item(int slot) { return inventory().method_5438(slot).method_7909(); }

    /**
     * Each click is a press and release of mouse button 1 followed by one tick. The returned count
     * covers every interactItem action logged so far, not just these clicks.
     */
    long uses(int clicks) {
        for (int i = 0; i < clicks; i++) {
            mc.field_1729.onMouseButton(1, 1, 0);
            mc.field_1729.onMouseButton(1, 0, 0);
            ticks(1);
        }
        return actions().stream().filter(a -> a.startsWith("interactItem")).count();
    }

    @Test
    void chestSwapSwapsElytraAndChestplate() {
        give(12, class_1802.field_8833, 1);
        ChestSwap m = enable(ChestSwap.class);
        assertFalse(m.isEnabled());
        // Enabling does one swap and switches the module off again. The item is picked from slot
        // 12, placed in handler slot 6 (inventory index 38), and the displaced stack goes back to
        // slot 12.
        assertEquals(List.of("clickSlot 0 12 0 PICKUP", "clickSlot 0 6 0 PICKUP", "clickSlot 0 12 0 PICKUP"), actions());
        assertEquals(class_1802.field_8833, item(38));
        give(2, class_1802.field_8058, 1);
        enable(ChestSwap.class);
        assertEquals(class_1802.field_8058, item(38));
        assertEquals(class_1802.field_8833, item(2));
        assertTrue(actions().contains("clickSlot 0 38 0 PICKUP"), "hotbar slot 2 is handler slot 38");
    }

    @Test
    void chestSwapPicksTheLeastWornElytraAndNeedsAFreeCursor() {
        give(9, class_1802.field_8833, 1);
        // Damage of 300 on the first copy makes the undamaged one in slot 10 the expected choice,
        // which the empty slot 10 and zero damage at 38 confirm.
        inventory().method_5438(9).method_7974(300);
        give(10, class_1802.field_8833, 1);
        // With a different handler as the open one, enabling records no clicks; restoring
        // field_7498 lets the swap run.
        player().field_7512 = new class_1720(2, inventory());
        enable(ChestSwap.class);
        assertTrue(actions().isEmpty());
        player().field_7512 = player().field_7498;
        enable(ChestSwap.class);
        assertEquals(0, inventory().method_5438(38).method_7919());
        assertTrue(inventory().method_5438(10).method_7960());
    }

    @Test
    void fakePlayerCopiesYouAndGoesAway() {
        give(38, class_1802.field_8058, 1);
        player().method_6033(13f);
        FakePlayer m = enable(FakePlayer.class);
        // FakePlayer's entity always has the fixed id -133713, so the tests can look it up in the
        // world.
        class_1297 e = world().method_8469(-133713);
        assertSame(m.entity(), e);
        assertTrue(FakePlayer.isFake(e));
        assertEquals(player().method_73189(), e.method_73189());
        assertEquals(class_1802.field_8058, m.entity().method_6118(class_1304.field_6174).method_7909());
        assertEquals(13f, m.entity().method_6032());
        m.setEnabled(false);
        assertNull(world().method_8469(-133713));
        enable(FakePlayer.class);
        // Here the entity is removed from the world while the module stays enabled; the next tick
        // must notice this and switch the module off.
        world().method_2945(-133713, class_1297.class_5529.field_26999);
        ticks(1);
        assertFalse(m.isEnabled(), "off once the fake was removed");
        enable(FakePlayer.class);
        Main.newWorld();
        ticks(1);
        assertFalse(m.isEnabled(), "off once the world changed");
    }

    @Test
    void fastUseClearsTheCooldownForItsItems() {
        mc.field_1765 = class_3965.method_17778(class_243.field_1353, class_2350.field_11036, class_2338.field_10980);
        give(0, class_1802.field_8543, 16);
        // The counts are cumulative. Two clicks without FastUse give one use; with FastUse the
        // total reaches 3. Once field_20412 is in hand only one more use counts (4). With the "XP
        // Only" setting and field_8287 in hand the total reaches 6.
        assertEquals(1, uses(2));
        FastUse m = enable(FastUse.class);
        ticks(5);
        assertEquals(3, uses(2));
        give(0, class_1802.field_20412, 16);
        ticks(5);
        assertEquals(4, uses(2), "block items keep their cooldown");
        m.getSettings().getFirst().fromJson(new com.google.gson.JsonPrimitive("XP Only"));
        give(0, class_1802.field_8287, 16);
        ticks(5);
        assertEquals(6, uses(2));
    }

    @Test
    void inventorySorterSortsMainInventoryWhileOpen() {
        give(9, class_1802.field_8831, 5);
        give(11, class_1802.field_20412, 3);
        give(12, class_1802.field_8831, 20);
        give(14, class_1802.field_8463, 1);
        give(0, class_1802.field_8861, 1);
        enable(InventorySorter.class);
        ticks(5);
        assertTrue(actions().isEmpty(), "only with the inventory open");
        mc.method_1507(new class_490(player()));
        ticks(10);
        // Slots 9 to 13 end in this order, with the two field_8831 stacks next to each other and
        // the stack of 20 first. Hotbar slot 0 is left alone.
        assertEquals(List.of(class_1802.field_20412, class_1802.field_8831, class_1802.field_8831, class_1802.field_8463, class_1802.field_8162),
                List.of(item(9), item(10), item(11), item(12), item(13)));
        assertEquals(20, inventory().method_5438(10).method_7947());
        assertEquals(class_1802.field_8861, item(0));
    }

    @Test
    void middleClickExtraThrowsAPearlFromTheInventory() {
        give(0, class_1802.field_8802, 1);
        give(15, class_1802.field_8634, 4);
        MiddleClickExtra m = enable(MiddleClickExtra.class);
        assertTrue(m.use());
        // The stack in slot 15 is swapped into hotbar slot 1 and used. It stays there one item
        // smaller, and the selected slot reads 0 afterwards.
        assertEquals(List.of("clickSlot 0 15 1 SWAP", "interactItem MAIN_HAND"), actions());
        assertEquals(3, inventory().method_5438(1).method_7947());
        assertEquals(0, inventory().method_67532());
        // Using again right away is refused by the cooldown.
        assertFalse(m.use(), "pearl cooldown");
        m.getSettings().getFirst().fromJson(new com.google.gson.JsonPrimitive("Firework"));
        give(2, class_1802.field_8639, 4);
        assertFalse(m.use(), "fireworks only while gliding");
    }
}
