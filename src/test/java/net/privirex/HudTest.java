/*
 * Renders frames with Main.frame and checks them by finding text of a given colour or by reading
 * single pixels. Module list text is searched in WHITE, so the test first sets its colour mode to
 * White.
 */
package net.privirex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_419;
import net.minecraft.class_642;
import net.minecraft.client.main.Main;
import net.privirex.module.client.HudModule;
import net.privirex.module.combat.KillAura;
import net.privirex.module.hud.PotionHud;
import net.privirex.module.misc.AutoReconnect;
import net.privirex.module.mods.Crosshair;
import net.privirex.module.movement.Fly;
import net.privirex.module.visuals.BetterTooltips;
import net.privirex.util.Theme;

import org.junit.jupiter.api.Test;

/** The HUD as PriviRex registers it: module list, watermark, replaced vanilla elements, overlay and tooltip hooks. */
class HudTest extends SurfaceTest {
    private static final int WHITE = 0xFFFFFFFF;

    @Test
    void moduleListUnderTheWatermark() {
        HudModule hud = PriviRex.modules.get(HudModule.class);
        hud.colorMode.set("White");
        enable(KillAura.class);
        enable(Fly.class);
        BufferedImage img = Main.frame();
        Point ka = find(img, "KillAura", WHITE);
        // The entry is right-aligned 4 pixels from the edge by the width of KillAura Distance, so
        // the line carries a suffix after the name; y 18 is below the watermark, and y 2 once it
        // is off.
        assertEquals(new Point(img.getWidth() - 4 - mc.field_1772.method_1727("KillAura Distance"), 18), ka);
        assertTrue(find(img, "BetterTooltips", WHITE).y > ka.y, "widest first");
        assertNull(find(img, "Fly", WHITE), "only combat and visuals modules by default");
        hud.watermark.set(false);
        hud.cheatsOnly.set(false);
        img = Main.frame();
        assertEquals(2, find(img, "KillAura", WHITE).y);
        assertNotNull(find(img, "Fly", WHITE));
        hud.arrayList.set(false);
        assertNull(find(Main.frame(), "KillAura", WHITE));
    }

    @Test
    void crosshairAndStatusEffectsReplaced() {
        // With HudModule off, the white centre pixel and the non-white one 6 to the left fix the
        // crosshair's shape, which enabling Crosshair reverses; the pixel 13 in from the right at
        // y 13 is empty until Hide Vanilla is off, when the effect background 0x80303030 shows.
        PriviRex.modules.get(HudModule.class).setEnabled(false);
        player().method_6092(new class_1293(class_1294.field_5904, 600));
        BufferedImage img = Main.frame();
        int cx = img.getWidth() / 2, cy = img.getHeight() / 2, ex = img.getWidth() - 13;
        assertEquals(WHITE, img.getRGB(cx, cy));
        assertNotEquals(WHITE, img.getRGB(cx - 6, cy));
        assertEquals(0, img.getRGB(ex, 13) >>> 24, "PotionHud hides the vanilla effects");
        enable(Crosshair.class);
        PotionHud potions = PriviRex.modules.get(PotionHud.class);
        setting(potions, "Hide Vanilla").set(false);
        img = Main.frame();
        assertNotEquals(WHITE, img.getRGB(cx, cy));
        assertEquals(WHITE, img.getRGB(cx - 6, cy));
        assertEquals(0x80303030, img.getRGB(ex, 13));
        setting(potions, "Hide Vanilla").set(true);
        // Turning PotionHud off brings the background back even with Hide Vanilla still on.
        potions.setEnabled(false);
        assertEquals(0x80303030, Main.frame().getRGB(ex, 13));
    }

    @Test
    void reconnectOverlayAndTooltipHooks() {
        AutoReconnect ar = enable(AutoReconnect.class);
        // One tick after a class_419 screen opens with serverEntry set, the countdown naming its
        // address is drawn; with the module off, it is gone.
        mc.serverEntry = new class_642("t", "play.example.net");
        ticks(1);
        mc.method_1507(new class_419(null, class_2561.method_43470("Lost"), class_2561.method_43470("Kicked")));
        ticks(1);
        assertNotNull(find(Main.frame(), "Reconnecting to play.example.net in", Theme.TEXT));
        ar.setEnabled(false);
        assertNull(find(Main.frame(), "Reconnecting", Theme.TEXT));
        class_1799 sword = new class_1799(class_1802.field_8802);
        // BetterTooltips adds the durability line; with it off, only the name line is left.
        assertEquals(List.of("Diamond Sword", "Durability: 1561/1561"), Main.tooltip(sword).stream().map(class_2561::getString).toList());
        PriviRex.modules.get(BetterTooltips.class).setEnabled(false);
        assertEquals(1, Main.tooltip(sword).size());
    }
}
