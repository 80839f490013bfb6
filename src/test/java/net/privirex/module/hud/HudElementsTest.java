/*
 * Drives the client's HUD elements through real frames and checks where they land and what they
 * print. Each test turns elements and settings on and renders with Main.frame(). It then compares
 * either an element's claimed box with the pixels that changed, or its text lines with expected
 * strings. save() snapshots every module setting and every HUD position before each test, and
 * restore() writes them back. That way set(), enable() and moveTo calls cannot leak from one test
 * into the next. restore() also clears the fake client state (fps, server entry, server) and
 * removes any spawned target.
 */
package net.privirex.module.hud;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.mojang.authlib.GameProfile;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.privirex.GameTest;
import net.privirex.PriviRex;
import net.privirex.gui.EvadeMenu;
import net.privirex.module.HudElementModule;
import net.privirex.module.client.*;
import net.privirex.module.combat.KillAura;
import net.privirex.module.movement.Fly;
import net.privirex.setting.Setting;
import net.privirex.util.ClickTracker;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class HudElementsTest extends GameTest {
    /**
     * Each module setting mapped to its JSON value from before the test; save() fills it and
     * restore() replays it.
     */
    private final Map<Setting<?>, JsonElement> saved = new HashMap<>();
    /**
     * Each HUD element's x and y from before the test, kept as a two-int array.
     */
    private final Map<HudElementModule, int[]> pos = new HashMap<>();
    /**
     * Entity a test spawns and hits. Set it right after spawning so restore() removes it even when
     * an assertion fails.
     */
    private class_1309 target;
    /**
     * Scaled screen width and height. Every pixel scan and anchor check here uses them.
     */
    private int sw, sh;

    @BeforeEach
    void save() {
        // Covers every module, not only HUD elements, since tests also change HudModule's list
        // settings.
        PriviRex.modules.all().forEach(m -> m.getSettings().forEach(s -> saved.put(s, s.toJson())));
        PriviRex.modules.hudElements().forEach(e -> pos.put(e, new int[]{e.x, e.y}));
        sw = mc.method_22683().method_4486();
        sh = mc.method_22683().method_4502();
    }

    @AfterEach
    void restore() {
        // Replaying each saved value undoes any set() the test made.
        saved.forEach((s, j) -> s.fromJson(j));
        pos.forEach((e, p) -> { e.x = p[0]; e.y = p[1]; });
        // Puts back the defaults that later tests start from: FpsHud reads mc.fps, ServerHud shows
        // Singleplayer with no entry, and PingHud shows 0 ms with no server.
        mc.fps = 0;
        mc.serverEntry = null;
        mc.server = null;
        // Removes the spawned entity with the same removal reason the target HUD test uses.
        if (target != null) target.method_5650(class_1297.class_5529.field_26998);
        // One tick lets the removal take effect before the next test runs.
        ticks(1);
    }


    /** Bounds of what the element adds to the frame, with the other HUD elements and the module list off. */
    private Rectangle drawn(HudElementModule m) {
        // Only m is turned on below, so any pixel that differs between the two frames belongs to
        // m. HudModule is the module list, which is switched off too.
        PriviRex.modules.hudElements().forEach(e -> e.setEnabled(false));
        PriviRex.modules.get(HudModule.class).setEnabled(false);
        // Frame a is the reference, with no HUD element drawn.
        BufferedImage a = Main.frame();
        m.setEnabled(true);
        // One frame is dropped after enabling, so b shows m after its first render rather than
        // during it.
        Main.frame();
        BufferedImage b = Main.frame();
        // Stays null if no pixel changed; tests use that to assert an element drew nothing.
        Rectangle r = null;
        for (int x = 0; x < sw; x++)
            for (int y = 0; y < sh; y++)
                if (a.getRGB(x, y) != b.getRGB(x, y)) {
                    // Adding each changed pixel as a 1x1 rectangle gives the tight bounds. For
                    // example, changes at (5,7) and (9,8) yield x 5, y 7, width 5, height 2.
                    if (r == null) r = new Rectangle(x, y, 1, 1); else r.add(new Rectangle(x, y, 1, 1));
                }
        return r;
    }

    private Rectangle box(HudElementModule m) {
        // Position is resolved against the screen size, and negative x or y anchors to the far
        // edge, as the anchor test shows. Width and height are taken after scaling.
        return new Rectangle(m.resolveX(sw), m.resolveY(sh), m.scaledWidth(), m.scaledHeight());
    }

    private void assertBox(HudElementModule m) {
        Rectangle r = drawn(m);
        // Passes only if the pixels m changed fill exactly its claimed box. It also leaves m as
        // the only enabled element, so later frames in the test show it alone.
        assertEquals(box(m), r, m.getName());
    }

    /** The y of the first pixel of the color in the element's box of the last frame, else -1. */
    private int find(HudElementModule m, int color) {
        // Scans row by row, so the result is the topmost row holding the colour, measured from the
        // box top. It reads Main.lastFrame and does not render a new frame.
        Rectangle r = box(m);
        for (int y = r.y; y < r.y + r.height; y++)
            for (int x = r.x; x < r.x + r.width; x++) if (Main.lastFrame.getRGB(x, y) == color) return y - r.y;
        return -1;
    }

    private <T extends class_1309> T spawn(T e, double z) {
        // Places the entity at x 0.5, y 64 and the given z. That is the player's column, since the
        // player stands at 0.5, 64, 0.5 per the coordinates test.
        e.method_5814(0.5, 64, z);
        world().method_53875(e);
        return e;
    }

    private void attack(class_1297 e) {
        // Hits e on behalf of the player through mc.field_1761. This is how TargetHud, ComboHud
        // and ReachHud see a hit in these tests.
        mc.field_1761.method_2918(player(), e);
    }

    private static void key(int key, int action) {
        // Feeds a raw key event into the window's key handler with scancode and mods 0. The action
        // is a GLFW press or release.
        class_310.method_1551().method_22683().onKey(key, 0, action, 0);
    }

    @Test
    void armorHudAnchorsBottomRightAndSizesToItsRows() {
        // One equipped armor piece plus one item in hotbar slot 5 give both rows something to
        // draw.
        player().method_5673(class_1304.field_6174, new class_1799(class_1802.field_8058));
        give(5, class_1802.field_8288, 1);
        ArmorHud a = PriviRex.modules.get(ArmorHud.class);
        assertBox(a);
        // Default anchor is the bottom-right corner: 112 by 46, flush with both screen edges.
        assertEquals(new Rectangle(sw - 112, sh - 46, 112, 46), box(a));
        set(a, "Supplies", false);
        // Height is read only after a frame, here and after each later setting change.
        Main.frame();
        // Turning Supplies off drops a row, leaving 28 of the 46 pixels.
        assertEquals(28, a.getHeight());
        set(a, "Layout", "Vertical");
        set(a, "Supplies", true);
        Main.frame();
        // Vertical layout with Supplies back on is 62 wide and 124 tall.
        assertEquals(List.of(62, 124), List.of(a.getWidth(), a.getHeight()));
    }

    @Test
    void targetHudShowsTheAttackedPlayerUntilItIsGone() {
        class_745 t = spawn(new class_745(world(), new GameProfile(UUID.randomUUID(), "Foe")), -3.5);
        target = t;
        // Health 10 against the player's 20 is winning, drawn in green (0xFF55FF55).
        t.method_6033(10f);
        attack(t);
        TargetHud h = PriviRex.modules.get(TargetHud.class);
        assertBox(h);
        // Right-anchored and 160 by 64, with its bottom 55 above the screen bottom: sh - 119 + 64
        // = sh - 55.
        assertEquals(new Rectangle(sw - 160, sh - 119, 160, 64), box(h));
        assertTrue(find(h, 0xFF55FF55) >= 0, "Winning at 20 vs 10 health");
        // 21 against 20 is within two points, so the colour turns yellow (0xFFFFFF55).
        t.method_6033(21f);
        Main.frame();
        assertTrue(find(h, 0xFFFFFF55) >= 0, "Even within 2 points");
        t.method_5650(class_1297.class_5529.field_26998);
        ticks(1);
        // With the target gone, no HUD pixel differs between the two frames.
        assertNull(drawn(h));
    }

    @Test
    void cooldownsShowARowThenFlashReady() {
        give(0, class_1802.field_8802, 1);
        give(1, class_1802.field_8634, 4);
        // Puts a cooldown of 10 on the item given to slot 1.
        player().method_7357().method_62835(new class_1799(class_1802.field_8634), 10);
        ticks(1);
        player().method_7350();
        CooldownHud c = PriviRex.modules.get(CooldownHud.class);
        assertBox(c);
        // 43 pixels cover the two rows named in the message.
        assertEquals(43, c.getHeight(), "pearl and sword charge rows");
        assertEquals(-1, find(c, 0xFF55FF55));
        // Thirteen more ticks pass the end of the cooldown, so the green READY flash appears.
        ticks(13);
        Main.frame();
        assertTrue(find(c, 0xFF55FF55) >= 0, "READY flash after the cooldown ends");
        set(c, "Ready Flash", false);
        // With the flash off and the cooldown over, the element draws nothing.
        assertNull(drawn(c));
    }

    private int listRows() {
        BufferedImage f = Main.frame();
        int n = 0;
        // Counts right-edge pixels in the list colour 0xFFE11D2E. Each row is taken as 10 of them,
        // so 30 matches give 3 rows; the division truncates.
        for (int y = 0; y < sh; y++) if (f.getRGB(sw - 1, y) == 0xFFE11D2E) n++;
        return n / 10;
    }

    @Test
    void moduleListCountsVisibleModulesAndHonoursCheatsOnly() {
        // With HUD elements off, only the module list can put that colour at the right edge.
        PriviRex.modules.hudElements().forEach(e -> e.setEnabled(false));
        HudModule h = PriviRex.modules.get(HudModule.class);
        set(h, "List Color", "Static Red");
        // base counts modules already listed, so the checks below are relative to it.
        int base = listRows();
        enable(KillAura.class);
        assertEquals(base + 1, listRows());
        enable(Fly.class);
        // With Combat/Visuals Only still on, enabling Fly adds no row.
        assertEquals(base + 1, listRows(), "Combat/Visuals Only hides Fly");
        set(h, "Combat/Visuals Only", false);
        // At least two more rows, since turning the filter off may also show other enabled
        // modules.
        assertTrue(listRows() >= base + 2);
        h.setEnabled(false);
        // Disabling HudModule removes every row.
        assertEquals(0, listRows());
    }

    @Test
    void clientSettingsMenuKeyOpensTheMenuUnlessUnbound() {
        ClientSettings cs = PriviRex.modules.get(ClientSettings.class);
        // -1 leaves the menu unbound, so the held right shift must open nothing.
        cs.menuKey.set(-1);
        key(GLFW.GLFW_KEY_RIGHT_SHIFT, GLFW.GLFW_PRESS);
        try {
            ticks(1);
            assertNull(mc.field_1755);
            cs.menuKey.set(GLFW.GLFW_KEY_RIGHT_SHIFT);
            ticks(1);
            assertInstanceOf(EvadeMenu.class, mc.field_1755);
        } finally {
            // Releasing in finally keeps the key from staying held into later tests.
            key(GLFW.GLFW_KEY_RIGHT_SHIFT, GLFW.GLFW_RELEASE);
        }
    }

    @Test
    void clockFormats12hAnd24h() {
        ClockHud c = PriviRex.modules.get(ClockHud.class);
        assertBox(c);
        // 12h form: one or two hour digits, minutes, then a non-space suffix. On failure the
        // message shows the lines.
        assertTrue(c.lines(false).get(0).matches("1?\\d:\\d\\d \\S+"), c.lines(false)::toString);
        set(c, "Format", "24h");
        // 24h form: exactly two hour digits and no suffix.
        assertTrue(c.lines(false).get(0).matches("\\d\\d:\\d\\d"));
    }

    @Test
    void comboCountsLivingHitsAndResetsWhenHurt() {
        ComboHud c = enable(ComboHud.class);
        c.y = 100;
        class_1472 sheep = spawn(new class_1472(world()), 2.5);
        ticks(1);
        attack(sheep);
        attack(sheep);
        // The third hit is on a class_1511 never added to the world. The count of 2 shows it is
        // not counted.
        attack(new class_1511(world(), 0.5, 64, 2.5));
        assertBox(c);
        assertEquals(List.of("2 Combo"), c.lines(false));
        // Setting field_6235 on the player to 10 is the hurt of the test name; after one tick the
        // combo resets.
        player().field_6235 = 10;
        ticks(1);
        assertEquals(List.of("No combo"), c.lines(false));
    }

    @Test
    void directionHudCentresAndColoursNorth() {
        CompassHud c = PriviRex.modules.get(CompassHud.class);
        assertBox(c);
        // 180 wide and centred. For example, on a 427-wide screen x is (427 - 180) / 2 = 123.
        assertEquals((sw - 180) / 2, box(c).x);
        assertEquals(-1, find(c, 0xFFFF3B4C));
        // Yaw 180 brings the red N (0xFFFF3B4C) into the strip.
        player().method_36456(180f);
        Main.frame();
        assertTrue(find(c, 0xFFFF3B4C) >= 0, "N label facing north");
    }

    @Test
    void coordinatesShowPositionFacingBiomeAndOtherSide() {
        CoordsHud c = PriviRex.modules.get(CoordsHud.class);
        assertBox(c);
        // Defaults: position to one decimal with two spaces between axes, then facing, then biome.
        assertEquals(List.of("X 0.5  Y 64.0  Z 0.5", "South (+Z)", "Plains"), c.lines(false));
        set(c, "Biome", false);
        set(c, "Nether Coords", true);
        // Nether coordinates are the overworld ones divided by 8, so 800 and -80 give 100 and -10.
        // Yaw -90 faces East (+X).
        player().method_5808(800, 64, -80, -90f, 0f);
        assertEquals(List.of("X 800.0  Y 64.0  Z -80.0", "Nether 100, -10", "East (+X)"), c.lines(false));
        // Switching the world key to field_25180 flips the conversion: 100, -10 shows as Overworld
        // 800, -80.
        world().registryKey = class_1937.field_25180;
        player().method_5808(100, 64, -10, 90f, 0f);
        assertEquals("Overworld 800, -80", c.lines(false).get(1));
        assertEquals("West (-X)", c.lines(false).get(2));
        // lines() is read again without a frame, so it reflects the new yaw at once.
        player().method_36456(180f);
        assertEquals("North (-Z)", c.lines(false).get(2));
    }

    @Test
    void cpsShowsLeftAndRightClicks() {
        CpsHud c = PriviRex.modules.get(CpsHud.class);
        Main.frame();
        ClickTracker.recordLeft();
        ClickTracker.recordLeft();
        assertBox(c);
        // Left count, a bar, then right count: two left clicks and no right give 2 | 0.
        assertEquals(List.of("2 | 0 CPS"), c.lines(false));
        set(c, "Show Right", false);
        assertEquals(List.of("2 CPS"), c.lines(false));
    }

    @Test
    void fpsShowsTheClientFps() {
        // restore() sets this back to 0.
        mc.fps = 144;
        FpsHud f = PriviRex.modules.get(FpsHud.class);
        assertBox(f);
        assertEquals(List.of("144 FPS"), f.lines(false));
        int w = f.getWidth();
        set(f, "Brackets", true);
        assertBox(f);
        // Brackets widen the text, and assertBox checks that the drawn box grows with it.
        assertTrue(f.getWidth() > w);
    }

    @Test
    void elementsAnchorToEdgesScaleAndMoveByScreenHalf() {
        FpsHud f = PriviRex.modules.get(FpsHud.class);
        // x and y of -1 anchor to the right and bottom edges.
        f.x = -1;
        f.y = -1;
        f.scale.set(2.0);
        // Expected size is the unscaled 40 by 14, doubled by scale 2.
        int w = 2 * 40, h = 2 * 14;
        assertEquals(new Rectangle(sw - w, sh - h, w, h), drawn(f));
        // A point in the right and bottom halves is stored as negative, edge-relative coordinates
        // that still resolve to 300, 200.
        f.moveTo(300, 200, sw, sh);
        assertTrue(f.x < 0 && f.y < 0);
        assertEquals(List.of(300, 200), List.of(f.resolveX(sw), f.resolveY(sh)));
        // Near the top-left corner, the plain coordinates are kept.
        f.moveTo(10, 20, sw, sh);
        assertEquals(List.of(10, 20), List.of(f.x, f.y));
        // Out-of-range input is clamped so the box stays on screen: x becomes sw - 80 and y
        // becomes 0.
        f.moveTo(9999, -5, sw, sh);
        assertEquals(List.of(sw - w, 0), List.of(f.resolveX(sw), f.resolveY(sh)));
    }

    @Test
    void inventoryViewerShowsMainSlotsNotTheHotbar() {
        give(0, class_1802.field_8288, 1);
        give(10, class_1802.field_8288, 1);
        InventoryHud v = PriviRex.modules.get(InventoryHud.class);
        v.y = 10;
        assertBox(v);
        // 168 by 60, right-anchored, at the y of 10 set above.
        assertEquals(new Rectangle(sw - 168, 10, 168, 60), box(v));
        BufferedImage f = Main.lastFrame;
        // Probe point is the box left, plus 3 of padding, plus 8 into the first cell. Cells are 18
        // apart, so +18 and +36 reach the next two slots.
        int x = sw - 168 + 3 + 8, y = 10 + 3 + 8;
        // Slot 0's item is in the hotbar and not shown, so the first cell is slot 9.
        assertEquals(f.getRGB(x, y), f.getRGB(x + 36, y), "slot 9 empty like slot 11");
        assertNotEquals(f.getRGB(x, y), f.getRGB(x + 18, y), "slot 10 holds the totem");
    }

    private int keysHeight(KeystrokesHud k, boolean mouse, boolean space) {
        set(k, "Mouse Buttons", mouse);
        set(k, "Space Bar", space);
        // A frame is drawn so getHeight reflects the new settings.
        Main.frame();
        return k.getHeight();
    }

    @Test
    void keystrokesLightsPressedKeysAndSizesRows() {
        KeystrokesHud k = PriviRex.modules.get(KeystrokesHud.class);
        assertBox(k);
        // 84 is the 48-pixel key rows plus 24 for the mouse buttons and 12 for the space bar, as
        // the last check shows.
        assertEquals(new Rectangle(sw - 70, 120, 70, 84), box(k));
        // Pixel inside the W key: 27 from the box's left edge and 3 below its top.
        int x = sw - 70 + 24 + 3, before = Main.lastFrame.getRGB(x, 123);
        key(GLFW.GLFW_KEY_W, GLFW.GLFW_PRESS);
        try {
            assertNotEquals(before, Main.frame().getRGB(x, 123));
        } finally {
            // Releasing in finally keeps W from staying held.
            key(GLFW.GLFW_KEY_W, GLFW.GLFW_RELEASE);
        }
        // Each call renders a frame with its settings before reading the height.
        assertEquals(List.of(48, 60, 72), List.of(keysHeight(k, false, false), keysHeight(k, false, true), keysHeight(k, true, false)));
    }

    @Test
    void memoryShowsUsedOfMax() {
        MemoryHud m = enable(MemoryHud.class);
        m.y = 100;
        assertBox(m);
        var g = java.util.regex.Pattern.compile("Mem (\\d+)% (\\d+)/(\\d+)MB").matcher(m.lines(false).get(0));
        assertTrue(g.matches(), g::toString);
        // Percent is used * 100 / max in integer maths. For example, 512 of 2048 MB gives 25.
        assertEquals(Long.parseLong(g.group(2)) * 100 / Long.parseLong(g.group(3)), Long.parseLong(g.group(1)));
    }

    @Test
    void pingShowsListedLatencyElseZero() {
        PingHud p = enable(PingHud.class);
        // The player is not in the list yet, so the ping reads 0.
        assertEquals(List.of("0 ms"), p.lines(false));
        // Adds the player to the connection's list with latency 85.
        mc.method_1562().addPlayer(player().method_7334(), 85);
        assertBox(p);
        assertEquals(List.of("85 ms"), p.lines(false));
        // With a class_1132 set as mc.server, the ping reads 0 even though the list still holds
        // 85.
        mc.server = new class_1132("world");
        assertEquals(List.of("0 ms"), p.lines(false));
    }

    @Test
    void potionEffectsListLongestFirstAndHideVanilla() {
        // Two effects: 100 ticks at level 0 and 1900 ticks at level 1.
        player().method_6092(new class_1293(class_1294.field_5910, 100, 0));
        player().method_6092(new class_1293(class_1294.field_5904, 1900, 1));
        PotionHud p = PriviRex.modules.get(PotionHud.class);
        p.y = 30;
        set(p, "Hide Vanilla", false);
        assertBox(p);
        // Two rows give 46.
        assertEquals(46, p.getHeight());
        int low = find(p, 0xFFFF3B4C);
        // The red time sits at least 35 below the box top, in the second row, because the shorter
        // effect sorts last.
        assertTrue(low >= 24 + 11, "the short strength time is in the second row, in red: " + low);
        // A non-zero pixel near the top-right corner marks the vanilla drawing, which Hide Vanilla
        // turns to 0.
        assertNotEquals(0, Main.lastFrame.getRGB(sw - 10, 10));
        set(p, "Hide Vanilla", true);
        assertEquals(0, Main.frame().getRGB(sw - 10, 10));
    }

    @Test
    void reachShowsDistanceToTheBoxOfTheLastHit() {
        ReachHud r = enable(ReachHud.class);
        r.y = 100;
        target = spawn(new class_745(world(), new GameProfile(UUID.randomUUID(), "Foe")), 3.5);
        attack(target);
        assertBox(r);
        // The target's centre is 3.0 away (z 3.5 against 0.5). Measuring to its box, 0.3 nearer,
        // gives 2.70.
        assertEquals(List.of("2.70 blocks"), r.lines(false));
    }

    @Test
    void serverAddressShowsTheEntryElseSingleplayer() {
        ServerHud s = enable(ServerHud.class);
        assertEquals(List.of("Singleplayer"), s.lines(false));
        mc.serverEntry = new class_642("Test", "play.example.net");
        // Once an entry is set, the element shows its address instead.
        assertBox(s);
        assertEquals(List.of("play.example.net"), s.lines(false));
    }

    @Test
    void speedIsHorizontalBlocksPerSecond() {
        SpeedHud s = enable(SpeedHud.class);
        s.y = 100;
        player().method_18800(0.2, -0.5, 0);
        ticks(1);
        assertBox(s);
        // Only x and z count: 0.2 per tick times 20 ticks is 4.00 m/s, and the -0.5 vertical part
        // is ignored.
        assertEquals(List.of("4.00 m/s"), s.lines(false));
    }
}
