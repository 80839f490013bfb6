/*
 * Drives the Zoom module with simulated key, scroll and cursor input, then checks the field of
 * view, camera turn, selected slot and a game option after each Main.frame(). Every test reads the
 * same module from PriviRex.modules, and release() leaves it enabled, with the key up and
 * smoothing off, so the next test starts unzoomed.
 */
package net.privirex.module.visuals;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.client.main.Main;
import net.privirex.GameTest;
import net.privirex.PriviRex;
import net.privirex.module.mods.Zoom;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ZoomTest extends GameTest {
    Zoom zoom() { return PriviRex.modules.get(Zoom.class); }

    /**
     * Action 1 presses and action 0 releases the one fixed key the tests use for zoom.
     */
    void key(int action) { mc.field_1704.onKey(67, 46, action, 0); }

    void scroll(double v) { mc.field_1704.onScroll(0, v); }

    @AfterEach
    void release() {
        // The key is released before re-enabling, and a frame is run so the field of view settles
        // back to 70 for the next test.
        key(0);
        zoom().setEnabled(true);
        set(zoom(), "Smooth Zoom", false);
        Main.frame();
    }

    @Test
    void holdingTheKeyNarrowsTheFovAndSlowsTheMouse() {
        set(zoom(), "Smooth Zoom", false);
        Main.frame();
        assertEquals(70f, Main.fov);
        key(1);
        // Sets the cursor baseline so that the later move to 100 is a delta of exactly 100.
        mc.field_1704.onCursorPos(0, 0);
        Main.frame();
        assertEquals(17.5f, Main.fov, 1e-4);
        float yaw = player().method_36454();
        mc.field_1704.onCursorPos(100, 0);
        Main.frame();
        // While zoomed the turn is 100 * 0.3 * 0.15 = 4.5, so mouse input is scaled down by the
        // zoom.
        assertEquals(100 * 0.3 * 0.15, player().method_36454() - yaw, 1e-4);
        zoom().setEnabled(false);
        Main.frame();
        assertEquals(70f, Main.fov);
    }

    @Test
    void scrollZoomsFurtherOnlyWhileHeldAndResetsOnRelease() {
        set(zoom(), "Smooth Zoom", false);
        key(1);
        scroll(1);
        Main.frame();
        // One scroll notch while held changes the divisor from 4 to 4.6, so 70 / 4.6 ≈ 15.22, and
        // the hotbar slot stays at 0.
        assertEquals(70 / 4.6, Main.fov, 1e-3);
        assertEquals(0, inventory().method_67532());
        key(0);
        Main.frame();
        scroll(1);
        // Without the key held, the scroll goes to the hotbar and wraps slot 0 around to 8.
        assertEquals(8, inventory().method_67532());
        key(1);
        Main.frame();
        assertEquals(17.5f, Main.fov, 1e-4);
        set(zoom(), "Scroll To Zoom", false);
        scroll(-1);
        // With Scroll To Zoom off, scrolling reaches the hotbar even while zoom is held, taking
        // slot 8 back to 0.
        assertEquals(0, inventory().method_67532());
    }

    @Test
    void smoothZoomEasesInAndCinematicCameraFollowsTheKey() {
        set(zoom(), "Cinematic Camera", true);
        Main.frame();
        key(1);
        Main.frame();
        assertTrue(Main.fov > 17.5f && Main.fov < 70f, () -> "fov " + Main.fov);
        assertTrue(mc.field_1690.field_1914);
        key(0);
        Main.frame();
        assertFalse(mc.field_1690.field_1914);
    }
}
