/*
 * Writes a small schematic into Printer.folder(), loads it with the chat command and enables
 * Printer. It then advances ticks to check which blocks get placed, in what order, with which
 * recorded actions and packets, and which outlines are drawn. load() asserts the chat confirmation
 * before enabling. unload() runs after every test, unloading the schematic and deleting its file
 * so nothing carries over. By the assertions, a schematic offset (x, y, z) lands at world (x, 64 +
 * y, z).
 */
package net.privirex.module.world;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.privirex.GameTest;
import net.privirex.util.LitematicReader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PrinterTest extends GameTest {
    static final class_2680 COBBLE = class_2246.field_10445.method_9564();

    Printer load(Map<class_2338, class_2680> blocks) throws Exception {
        Files.createDirectories(Printer.folder());
        // The file name must match the name given to the load command on the next line.
        class_2507.method_30614(LitematicReader.write("hut", blocks, new class_2338(3, 3, 6)), Printer.folder().resolve("hut.litematic"));
        Main.type(".printer load hut");
        assertTrue(Main.chat.getLast().contains("Loaded hut (" + blocks.size() + " blocks)"), Main.chat::toString);
        return enable(Printer.class);
    }

    @AfterEach
    void unload() throws Exception {
        Main.type(".printer unload");
        Files.deleteIfExists(Printer.folder().resolve("hut.litematic"));
    }

    class_2248 at(int x, int y, int z) { return world().method_8320(new class_2338(x, y, z)).method_26204(); }

    @Test
    void buildsALoadedLitematicBottomUp() throws Exception {
        // Gives the log target at (0,64,2) a block on its west side, so the placement is logged as
        // a click on -1,64,2 facing EAST.
        block(-1, 64, 2, class_2246.field_10340);
        give(3, class_1802.field_8583, 4);
        give(20, class_1802.field_20412, 8);
        Printer p = load(Map.of(new class_2338(1, 0, 1), COBBLE, new class_2338(1, 1, 1), COBBLE,
                new class_2338(0, 0, 2), class_2246.field_10431.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048)));
        ticks(1);
        assertEquals(class_2246.field_10445, at(1, 64, 1));
        assertEquals(class_2246.field_10124, at(1, 65, 1), "two blocks a tick, lowest first");
        assertTrue(actions().contains("interactBlock MAIN_HAND -1,64,2 EAST"), actions()::toString);
        // The block item sits in slot 20, outside the hotbar, so it is brought to hotbar slot 0
        // with a SWAP click before placing.
        assertTrue(actions().contains("clickSlot 0 20 0 SWAP"), actions()::toString);
        ticks(2);
        assertEquals(class_2246.field_10445, at(1, 65, 1));
        // After three ticks all three blocks are placed, the selected slot is 0 again and
        // player().method_36454() reads 0.
        assertEquals(0, p.missingCount());
        assertEquals(0, inventory().method_67532());
        assertEquals(0f, player().method_36454());
    }

    @Test
    void looksTheWayStairsFace() throws Exception {
        give(0, class_2246.field_10563.method_8389(), 4);
        load(Map.of(new class_2338(1, 0, 1), class_2246.field_10563.method_9564().method_11657(class_2741.field_12481, class_2350.field_11034)));
        ticks(1);
        // Takes the first sent packet of type class_2828.class_2831 and compares its
        // method_12271(0) with the stair facing's method_10144().
        class_2828 look = (class_2828) sent().stream().filter(x -> x instanceof class_2828.class_2831).findFirst().orElseThrow();
        assertEquals(class_2350.field_11034.method_10144(), look.method_12271(0));
    }

    @Test
    void skipsWrongFarAndUnavailableBlocks() throws Exception {
        block(1, 64, 1, class_2246.field_10566);
        block(0, 64, 1, class_2246.field_10479);
        give(0, class_1802.field_20412, 8);
        Printer p = load(Map.of(new class_2338(1, 0, 1), COBBLE, new class_2338(0, 0, 1), COBBLE,
                new class_2338(0, 0, 5), COBBLE, new class_2338(2, 0, 0), class_2246.field_10033.method_9564()));
        ticks(3);
        assertEquals(class_2246.field_10566, at(1, 64, 1), "a wrong block is left");
        assertEquals(class_2246.field_10445, at(0, 64, 1), "grass is replaced");
        assertEquals(class_2246.field_10124, at(0, 64, 5), "out of range");
        assertEquals(class_2246.field_10124, at(2, 64, 0), "no glass item");
        // Only the out-of-range and item-less positions count as missing; the conflicting block
        // does not. getSuffix joins the schematic name with that count.
        assertEquals(2, p.missingCount());
        assertEquals("hut 2", p.getSuffix());
        Main.frame();
        List<class_4597.Vertex> v = Main.consumers.drawn.values().stream().flatMap(List::stream).toList();
        // Each outlined block gives 24 vertices here: 48 for the two missing positions and 24 for
        // the one wrong block.
        assertEquals(48, v.stream().filter(x -> x.color == 0x90FFFFFF).count(), "missing outlined");
        assertEquals(24, v.stream().filter(x -> x.lineWidth == 1.8f).count(), "wrong outlined");
        // Moving the player next to (0,64,5) brings it within range, so one tick places it.
        player().method_5814(0.5, 64, 3.5);
        ticks(1);
        assertEquals(class_2246.field_10445, at(0, 64, 5));
    }
}
