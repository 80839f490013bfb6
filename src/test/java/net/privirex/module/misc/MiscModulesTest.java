/*
 * Tests chat- and screen-driven modules by feeding fake game and chat messages, disconnect screens
 * and entity status packets. Each test then checks what the client sent, queued or showed. said()
 * reads outgoing chat packets from sent(), mc.actions records connect requests, and chatLines()
 * reads the chat HUD. The AutoGG tests zero its private last field by reflection first, because
 * module state outlives a single test.
 */
package net.privirex.module.misc;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.privirex.GameTest;
import net.privirex.setting.Setting;

import org.junit.jupiter.api.Test;

class MiscModulesTest extends GameTest {
    static class_2561 text(String s) { return class_2561.method_43470(s); }

    /**
     * Text of each chat packet (class_7472) the client sent, in order; other packets are dropped.
     */
    List<String> said() { return sent().stream().filter(p -> p instanceof class_7472).map(p -> ((class_7472) p).comp_945()).toList(); }

    AutoGG gg() throws Exception {
        AutoGG m = enable(AutoGG.class);
        // The field has no setter, so it is reached by reflection; renaming it breaks this only at
        // runtime.
        var last = AutoGG.class.getDeclaredField("last");
        last.setAccessible(true);
        last.setLong(m, 0); // the cooldown of an earlier test is over
        return m;
    }

    @Test
    void autoGGSaysGgOnceAfterAKill() throws Exception {
        gg();
        // Both lines name the player as killer, yet only the first yields gg, because the second
        // lands inside the cooldown.
        Main.receiveGame(text("Steve was slain by Player"), false);
        Main.receiveChat(text("Player has killed Alex"));
        assertEquals(List.of("gg"), said(), "second kill within the cooldown");
    }

    @Test
    void autoGGTellsKillsByTheWholeNameAndWins() throws Exception {
        gg();
        // None of these counts: the player is the victim, a longer name merely contains Player, or
        // the killer is someone else.
        for (String s : List.of("Player was slain by Steve", "Steve was slain by Player2", "OtherPlayer killed Steve"))
            Main.receiveGame(text(s), false);
        // The true second flag keeps even a real kill line from producing gg.
        Main.receiveGame(text("Steve was slain by Player"), true);
        assertEquals(List.of(), said());
        // A win message sends gg on its own.
        Main.receiveGame(text("You won the game!"), false);
        assertEquals(List.of("gg"), said());
    }

    @Test
    void autoGGTakesAKillTheMessageStartsWith() throws Exception {
        gg();
        Main.receiveGame(text("Player was slain by Bob"), false);
        Main.receiveGame(text("Player killed Bob"), false);
        // The two lines together produce a single gg.
        assertEquals(List.of("gg"), said());
    }

    /**
     * Opens a class_419 screen built from a title and a reason.
     */
    void disconnect() { mc.method_1507(new class_419(null, text("Disconnected"), text("Timed out"))); }

    int overlayPixels() {
        // field_1842 is on for this one frame only and is reset right after.
        mc.field_1690.field_1842 = true;
        BufferedImage img = Main.frame();
        mc.field_1690.field_1842 = false;
        int n = 0;
        for (int y = 15; y < 35; y++)
            for (int x = 0; x < img.getWidth(); x++) n += (img.getRGB(x, y) >> 16 & 0xFF) > 200 ? 1 : 0;
        return n;
    }

    @Test
    void autoReconnectCountsDownOnTheDisconnectedScreenThenRejoins() {
        enable(AutoReconnect.class);
        // The entry is held for one tick, then cleared before the disconnect, yet the reconnect
        // still targets it.
        mc.serverEntry = new class_642("S", "play.example.net");
        ticks(1);
        mc.serverEntry = null;
        disconnect();
        ticks(99);
        // After 99 ticks nothing is queued, but the countdown overlay is showing.
        assertTrue(mc.actions.isEmpty());
        assertTrue(overlayPixels() > 0);
        ticks(1);
        // The 100th tick queues the connect with the default port 25565 appended and closes the
        // screen.
        assertEquals(List.of("connect play.example.net:25565"), mc.actions);
        assertNull(mc.field_1755);
    }

    @Test
    void autoReconnectRestartsTheCountAndWaitsWhileDisabled() {
        AutoReconnect m = enable(AutoReconnect.class);
        mc.serverEntry = new class_642("S", "play.example.net");
        ticks(1);
        disconnect();
        ticks(60);
        // Leaving the screen, then disconnecting again, restarts the count from zero.
        mc.method_1507(null);
        ticks(1);
        disconnect();
        ticks(60);
        m.setEnabled(false);
        // While disabled for 200 ticks, no overlay is drawn and no reconnect is queued.
        ticks(200);
        assertEquals(0, overlayPixels());
        m.setEnabled(true);
        // Re-enabling starts a fresh 100-tick count rather than resuming from 60.
        ticks(99);
        assertTrue(mc.actions.isEmpty());
        ticks(1);
        assertEquals(1, mc.actions.size());
    }

    List<String> chatLines() { return mc.field_1705.method_1743().lines().stream().map(l -> l.comp_893().getString()).toList(); }

    void receive(String... lines) { for (String s : lines) Main.receiveGame(text(s), false); }

    @Test
    void betterChatStampsLinesAndFoldsRepeats() {
        enable(BetterChat.class);
        receive("hello", "hello");
        assertEquals(1, chatLines().size());
        // Two equal lines fold into one, with an hh:mm-style stamp in front and (x2) behind.
        assertTrue(chatLines().get(0).matches("\\[\\d\\d:\\d\\d] hello \\(x2\\)"), chatLines()::toString);
    }

    @SuppressWarnings("unchecked")
    @Test
    void betterChatCountsOnlyRunsOfEqualLinesAndFollowsItsSettings() {
        List<Setting<?>> s = enable(BetterChat.class).getSettings();
        // Only adjacent repeats fold: a, b, a, b, b gives four lines, newest first.
        receive("a", "b", "a", "b", "b");
        assertEquals(4, chatLines().size());
        assertTrue(chatLines().get(0).endsWith("b (x2)") && chatLines().get(1).endsWith("] a"), chatLines()::toString);
        ((Setting<Object>) s.get(0)).set(false);
        ((Setting<Object>) s.get(1)).set(false);
        // With the first two settings off, c, c stays two plain, unstamped lines; the settings are
        // turned back on before the read.
        receive("c", "c");
        ((Setting<Object>) s.get(0)).set(true);
        ((Setting<Object>) s.get(1)).set(true);
        assertEquals(List.of("c", "c"), chatLines().subList(0, 2));
    }

    @SuppressWarnings("unchecked")
    @Test
    void notifierCountsTotemPopsPerPlayerUntilDeath() {
        Setting<Object> show = (Setting<Object>) enable(Notifier.class).getSettings().get(0);
        show.set("Chat");
        class_745 e = new class_745(world(), new GameProfile(UUID.randomUUID(), "Steve"));
        class_1472 sheep = new class_1472(world());
        world().method_53875(e);
        world().method_53875(sheep);
        // Status byte 35 is the pop: Steve gets two and the sheep one. The sheep never shows up in
        // the result.
        for (class_1297 x : List.of(e, e, sheep)) mc.method_1562().method_11148(new class_2663(x, (byte) 35));
        // Byte 2, then health 0 and a tick, end Steve's count, so his next pop counts 1 again.
        mc.method_1562().method_11148(new class_2663(e, (byte) 2));
        e.method_6033(0);
        ticks(1);
        mc.method_1562().method_11148(new class_2663(e, (byte) 35));
        show.set("Toast");
        mc.method_1562().method_11148(new class_2663(e, (byte) 35));
        // Three lines: Steve's first two pops, then 1 after death. The pop under Toast adds no
        // chat line, and a count above one is pluralised.
        assertEquals(List.of("Steve popped 1 totem", "Steve popped 2 totems", "Steve popped 1 totem"),
                Main.chat.stream().filter(l -> l.contains("popped")).map(l -> l.substring(l.indexOf("Steve"))).toList());
    }
}
