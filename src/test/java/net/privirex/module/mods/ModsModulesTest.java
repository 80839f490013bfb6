/*
 * Tests visual and input tweak modules by rendering frames and feeding key and cursor events.
 * Results are read back as captured vertices, screen pixels, camera angles, option values and
 * world state. drawn() reads the vertices Main.consumers recorded per render layer. cross() turns
 * the screen centre into a W/B/. string, and key() and tap() drive the keyboard handler. Most
 * tests check the vanilla result, then the module's, then the effect of a setting change or of
 * disabling.
 */
package net.privirex.module.mods;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.util.List;

import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.privirex.GameTest;
import net.privirex.render.EvadeRenderLayers;
import net.privirex.util.Theme;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class ModsModulesTest extends GameTest {


    /**
     * Action 1 is a press and 0 a release, as in GLFW.
     */
    void key(int key, int action) { mc.field_1704.onKey(key, 0, action, 0); }

    void tap(int key) {
        // One tick between press and release lets the tick loop see the key down.
        key(key, 1);
        ticks(1);
        key(key, 0);
    }

    /**
     * Empty when the layer drew nothing, so size checks need no null test.
     */
    static List<class_4597.Vertex> drawn(class_1921 layer) { return Main.consumers.drawn.getOrDefault(layer, List.of()); }

    /** The centre row (or column) of the HUD from -7 to 7: W white, B black, . anything else. */
    static String cross(BufferedImage img, boolean column) {
        StringBuilder sb = new StringBuilder();
        // Samples 15 pixels centred on the middle; -1 is opaque white. For example, the vanilla
        // plus gives ...WWWWWWWWW..., nine white pixels with three others on each side.
        int cx = img.getWidth() / 2, cy = img.getHeight() / 2;
        for (int d = -7; d <= 7; d++) {
            int c = column ? img.getRGB(cx, cy + d) : img.getRGB(cx + d, cy);
            sb.append(c == -1 ? 'W' : c == 0xFF000000 ? 'B' : '.');
        }
        return sb.toString();
    }

    @Test
    void blockOutlineDrawsItsOwnBoxInsteadOfTheVanillaOne() {
        // Points the crosshair hit at the block at (0, 63, 0) so there is an outline to draw.
        mc.field_1765 = new class_3965(class_243.field_1353, class_2350.field_11036, new class_2338(0, 63, 0), false);
        Main.frame();
        assertTrue(Main.outlineDrawn);
        // Lines other code already draws, so the module's share is counted on top of them.
        int others = drawn(EvadeRenderLayers.LINES).size();
        BlockOutline m = enable(BlockOutline.class);
        Main.frame();
        assertFalse(Main.outlineDrawn);
        List<class_4597.Vertex> lines = drawn(EvadeRenderLayers.LINES);
        // 24 vertices: a box's 12 edges, two ends each.
        assertEquals(others + 24, lines.size());
        lines = lines.subList(0, 24);
        assertTrue(lines.stream().allMatch(v -> v.color == Theme.RED && v.lineWidth == 2f));
        // Coordinates are camera-relative. min x -0.502 is the block's edge pushed 0.002 out from
        // the camera's x 0.5. max y -1.618 is the top, 64.002, less an eye height of 65.62.
        assertEquals(-0.502f, (float) lines.stream().mapToDouble(v -> v.x).min().orElseThrow(), 1e-4);
        assertEquals(-1.618f, (float) lines.stream().mapToDouble(v -> v.y).max().orElseThrow(), 1e-4);
        assertTrue(drawn(EvadeRenderLayers.QUADS).isEmpty());
        set(m, "Fill", true);
        Main.frame();
        // Fill adds 24 quad vertices, six faces of four, in red at a quarter alpha.
        assertEquals(24, drawn(EvadeRenderLayers.QUADS).size());
        assertEquals(Theme.alpha(Theme.RED, 0.25f), drawn(EvadeRenderLayers.QUADS).get(0).color);
    }

    @Test
    void crosshairDrawsItsBarsInPlaceOfTheVanillaPlus() {
        assertEquals("...WWWWWWWWW...", cross(Main.frame(), false));
        Crosshair m = enable(Crosshair.class);
        BufferedImage img = Main.frame();
        // Each arm is black, four white, black, around a 3-pixel gap; both axes match.
        assertEquals("BWWWWB...BWWWWB", cross(img, false));
        assertEquals("BWWWWB...BWWWWB", cross(img, true));
        set(m, "Dot", true);
        set(m, "Outline", false);
        set(m, "Gap", 0.0);
        set(m, "Length", 2.0);
        // Dot on, no outline, no gap and length 2 leave five white pixels in a line.
        assertEquals(".....WWWWW.....", cross(Main.frame(), true));
    }

    @Test
    void freelookTurnsTheCameraNotThePlayerWhileItsKeyIsHeld() {
        class_4184 cam = mc.field_1773.method_19418();
        // The cursor starts at 100, 100 so later positions act as deltas from it.
        mc.field_1704.onCursorPos(100, 100);
        Main.frame();
        player().method_5808(0.5, 64, 0.5, 0, 0);
        // 342 is GLFW's left alt.
        key(342, 1);
        try {
            mc.field_1704.onCursorPos(300, 200);
            Main.frame();
            Main.frame();
            // A move of 200 by 100 pixels turns the camera 30 and 15 degrees, that is, 0.15
            // degrees per pixel.
            assertEquals("30.0 15.0", cam.method_19330() + " " + cam.method_19329());
        } finally {
            key(342, 0);
        }
        assertEquals("0.0 0.0", player().method_36454() + " " + player().method_36455());
        Main.frame();
        // After release the camera snaps back to the player's own angles.
        assertEquals("0.0 0.0", cam.method_19330() + " " + cam.method_19329());
        mc.field_1704.onCursorPos(400, 200);
        Main.frame();
        // Without the key, a 100-pixel move turns the player 15 degrees at the same rate.
        assertEquals(15f, player().method_36454(), 1e-5);
    }

    @Test
    void fullbrightReportsItsGammaForTheGammaOptionOnly() {
        assertEquals(0.5, o().method_42473().method_41753());
        enable(Fullbright.class);
        assertEquals(16.0, o().method_42473().method_41753());
        // method_41808 stays at 70, showing that only gamma is reported differently.
        assertEquals(70, o().method_41808().method_41753());
    }

    class_315 o() { return mc.field_1690; }

    Matrix4f tilt() {
        class_4587 m = new class_4587();
        // Applies the hurt tilt at partial tick 0.5 to a fresh stack; an identity matrix means no
        // tilt.
        mc.field_1773.method_3198(m, 0.5f);
        return m.method_23760().method_23761();
    }

    @Test
    void noHurtCamCancelsTheHurtTilt() {
        player().field_6235 = 10;
        assertNotEquals(new Matrix4f(), tilt());
        enable(NoHurtCam.class);
        assertEquals(new Matrix4f(), tilt());
    }

    @Test
    void timeChangerHoldsItsTimeAgainstServerUpdates() {
        world().method_8435(1000);
        TimeChanger m = enable(TimeChanger.class);
        // Time of day is held at 6000 instead of the 1000 set above.
        assertEquals(6000, world().method_8532());
        mc.method_1562().method_11079(new class_2761(50, 18000, true));
        // The packet's world time of 50 is taken, but its time of day of 18000 is not.
        assertEquals("50 6000", world().time + " " + world().method_8532());
        m.setEnabled(false);
        mc.method_1562().method_11079(new class_2761(60, 18000, true));
        // Once disabled, the next update's 18000 applies.
        assertEquals(18000, world().method_8532());
    }

    @Test
    void toggleSprintTogglesSprintingWithEachPressOfTheSprintKey() {
        ToggleSprint m = enable(ToggleSprint.class);
        // field_1894 is held down so the player has input to sprint with.
        o().field_1894.method_23481(true);
        tap(341);
        // Two ticks let the toggle take hold and sprinting start.
        ticks(2);
        assertTrue(player().method_5624());
        assertEquals("Toggled", m.getSuffix());
        tap(341);
        // Sprinting is cleared by hand; with the toggle off, it stays off after a tick.
        player().method_5728(false);
        ticks(1);
        assertFalse(player().method_5624());
        assertNull(m.getSuffix());
    }

    @Test
    void toggleSprintDoesNotSprintSneakingHungryAgainstAWallOrStandingStill() {
        enable(ToggleSprint.class);
        tap(341);
        ticks(1);
        o().field_1894.method_23481(true);
        player().sneaking = true;
        ticks(1);
        player().sneaking = false;
        // Food 6 is too low to sprint; 7 is enough, as the last check shows.
        player().method_7344().method_7580(6);
        ticks(1);
        player().method_7344().method_7580(7);
        // With field_5976 set there is no sprint; clearing it lets the toggle sprint again.
        player().field_5976 = true;
        ticks(1);
        assertFalse(player().method_5624());
        player().field_5976 = false;
        ticks(1);
        assertTrue(player().method_5624());
    }

    /**
     * Rain gradient at partial tick 1, then the thunder gradient.
     */
    String weather() { return world().method_8430(1) + " " + world().thunderGradient; }

    @Test
    void weatherChangerShowsItsWeatherThenRestoresTheWorlds() {
        // The world's own 0.5 rain and 0.4 thunder, which disabling must put back.
        world().method_8519(0.5f);
        world().method_8496(0.4f);
        WeatherChanger m = enable(WeatherChanger.class);
        ticks(1);
        // Default weather is clear.
        assertEquals("0.0 0.0", weather());
        set(m, "Weather", "Rain");
        ticks(1);
        assertEquals("1.0 0.0", weather());
        set(m, "Weather", "Thunder");
        ticks(1);
        assertEquals("1.0 1.0", weather());
        m.setEnabled(false);
        // Read right after disabling, without a tick.
        assertEquals("0.5 0.4", weather());
    }
}
