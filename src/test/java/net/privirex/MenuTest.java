package net.privirex;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;
import net.privirex.gui.EvadeMenu;
import net.privirex.gui.HudEditorScreen;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.module.client.ClientSettings;
import net.privirex.module.combat.AimAssist;
import net.privirex.module.combat.Surround;
import net.privirex.module.hud.FpsHud;
import net.privirex.module.mods.Fullbright;
import net.privirex.module.movement.Fly;
import net.privirex.setting.ColorSetting;
import net.privirex.util.Theme;

import org.junit.jupiter.api.Test;

/** Keybinds, EvadeMenu and the HUD editor, by keys and clicks through the window (GUI 500x350 at scale 2). */
class MenuTest extends SurfaceTest {
    private final ClientSettings cs = PriviRex.modules.get(ClientSettings.class);
    private final FpsHud fps = PriviRex.modules.get(FpsHud.class);

    /** Opens the menu on its "All Mods" page; sidebar page i is at (35, 71 + 18 i). */
    private void open() {
        win().setSize(1000, 700);
        cs.animations.set(false);
        mc.method_1507(new EvadeMenu());
        Main.frame();
        click(35, 71, 0);
    }

    @Test
    void keybindsAndMenuKey() throws Exception {
        Fly fly = PriviRex.modules.get(Fly.class);
        fly.setKey(GLFW_KEY_G);
        key(GLFW_KEY_G, true);
        ticks(2);
        assertTrue(fly.isEnabled(), "toggled once while held");
        Thread.sleep(250);
        assertNotNull(find(Main.frame(), "Enabled", Theme.RED_BRIGHT));
        key(GLFW_KEY_G, false);
        ticks(1);
        cs.toggleMessages.set(false);
        key(GLFW_KEY_G, true);
        ticks(1);
        key(GLFW_KEY_G, false);
        assertFalse(fly.isEnabled());
        Thread.sleep(250);
        assertNull(find(Main.frame(), "Disabled", Theme.TEXT_DIM));
        key(GLFW_KEY_RIGHT_SHIFT, true);
        ticks(1);
        key(GLFW_KEY_RIGHT_SHIFT, false);
        assertInstanceOf(EvadeMenu.class, mc.field_1755);
        key(GLFW_KEY_G, true);
        ticks(1);
        assertFalse(fly.isEnabled(), "no binds while a screen is open");
        tap(GLFW_KEY_RIGHT_SHIFT);
        assertNull(mc.field_1755);
    }

    @Test
    void pagesSearchToggleAndClose() throws Exception {
        open();
        for (int i = 1; i < 11; i++) {
            click(35, 71 + 18 * i, 0);
            BufferedImage img = Main.frame();
            List<Module> mods = PriviRex.modules.byCategory(Category.values()[i - 1]);
            assertNotNull(find(img, mods.get(0).getName(), Theme.TEXT), mods.get(0).getName());
            if (i == 3) assertNull(find(img, "AutoPot", Theme.TEXT));
        }
        click(35, 71, 0);
        type("fullbright");
        Main.frame();
        click(177, 79, 0);
        assertTrue(PriviRex.modules.get(Fullbright.class).isEnabled());
        type("zz");
        assertNotNull(find(Main.frame(), "No mods match \"fullbrightzz\"", Theme.TEXT_DIM));
        tap(GLFW_KEY_ESCAPE);
        assertNotNull(find(Main.frame(), "AutoPot", Theme.TEXT), "escape clears the search");
        tap(GLFW_KEY_ESCAPE);
        assertNull(mc.field_1755);
        assertTrue(saved(Fullbright.class).get("enabled").getAsBoolean(), "closing saves");
    }

    @Test
    void settingsPageControls() {
        open();
        click(35, 297, 0);
        Main.frame();
        click(200, 69, 0);
        tap(GLFW_KEY_M);
        assertEquals(GLFW_KEY_M, cs.menuKey.get());
        click(458, 93, 0);
        assertEquals("Compact", cs.guiStyle.get());
        click(400, 93, 0);
        click(400, 93, 1);
        assertEquals("Doomsday", cs.guiStyle.get());
        click(458, 93, 0);
        click(200, 117, 0);
        assertFalse(cs.blur.get());
        click(35, 71, 0);
        type("fps");
        Main.frame();
        click(177, 79, 1);
        Main.frame();
        click(200, 93, 0);
        tap(GLFW_KEY_H);
        assertEquals(GLFW_KEY_H, fps.getKey());
        drag(403, 117, 480, 117);
        assertEquals(2.5, fps.scale.get());
        click(200, 117, 0);
        assertEquals(2.5, fps.scale.get(), "the label is no slider");
        click(338, 165, 0);
        assertEquals(ColorSetting.PALETTE[2], fps.color.get());
        click(200, 189, 0);
        assertTrue(fps.brackets.get());
        click(160, 65, 0);
        assertNotNull(find(Main.frame(), "FPS", Theme.TEXT));
    }

    @Test
    void panelsKeepTheirPlace() throws Exception {
        open();
        cs.guiStyle.set("Doomsday");
        Main.frame();
        drag(60, 50, 210, 126);
        String json = Files.readString(FabricLoader.getInstance().getConfigDir().resolve("evade/panels.json"));
        assertTrue(json.contains("\"Combat\":[200,120]"), json);
        Main.frame();
        click(210, 141, 0); // Combat now lies under PvP macros, drawn later, whose row there is Surround
        assertTrue(PriviRex.modules.get(Surround.class).isEnabled());
        assertFalse(PriviRex.modules.get(AimAssist.class).isEnabled());
        click(310, 18, 0);
        assertNull(mc.field_1755);
    }

    @Test
    void hudEditorMovesAndScales() throws Exception {
        open();
        click(35, 277, 0);
        assertInstanceOf(HudEditorScreen.class, mc.field_1755);
        Main.frame();
        drag(7, 123, 183, 63);
        assertEquals(List.of(180, 60), List.of(fps.x, fps.y));
        move(190, 65);
        win().onScroll(0, 1);
        assertEquals(1.05, fps.scale.get());
        tap(GLFW_KEY_ESCAPE);
        assertInstanceOf(EvadeMenu.class, mc.field_1755);
        assertEquals(180, saved(FpsHud.class).get("x").getAsInt());
        assertEquals(60, saved(FpsHud.class).get("y").getAsInt());
        assertEquals(1.05, saved(FpsHud.class).getAsJsonObject("settings").get("Scale").getAsDouble());
        click(35, 277, 0);
        Main.frame();
        click(185, 65, 1);
        assertNotNull(find(Main.frame(), "Text Color", Theme.TEXT));
    }
}
