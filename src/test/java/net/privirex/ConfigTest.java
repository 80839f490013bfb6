/*
 * Checks that Crosshair's Length and key, Fly's enabled state and FpsHud's x and y outlive a trip
 * through the config file. change sets those five values and assertState checks them; saves come
 * from .save, from .bind and .set, and from CLIENT_STOPPING.
 */
package net.privirex;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.main.Main;
import net.privirex.module.hud.FpsHud;
import net.privirex.module.mods.Crosshair;
import net.privirex.module.movement.Fly;

import org.junit.jupiter.api.Test;

/** config/evade/config.json: settings, keys, enabled modules and HUD positions through .save, .load and the stop. */
class ConfigTest extends SurfaceTest {
    private final Crosshair ch = PriviRex.modules.get(Crosshair.class);
    private final FpsHud fps = PriviRex.modules.get(FpsHud.class);
    private final Fly fly = PriviRex.modules.get(Fly.class);

    private void change(double length, int key, boolean on, int x, int y) {
        setting(ch, "Length").set(length);
        ch.setKey(key);
        fly.setEnabled(on);
        fps.x = x;
        fps.y = y;
    }

    private void assertState(double length, int key, boolean on, int x, int y) {
        assertEquals(length, setting(ch, "Length").get());
        assertEquals(key, ch.getKey());
        assertEquals(on, fly.isEnabled());
        assertEquals(x, fps.x);
        assertEquals(y, fps.y);
    }

    @Test
    void saveAndLoadRoundTrip() throws Exception {
        Path file = PriviRex.config.file();
        assertEquals(FabricLoader.getInstance().getConfigDir().resolve("evade/config.json"), file);
        // y -5 shows that a negative HUD position is kept through the file.
        change(9, GLFW_KEY_K, true, 30, -5);
        Main.type(".save");
        assertEquals("EVADE \u00bb Config saved.", lastChat());
        assertEquals(9, saved(Crosshair.class).getAsJsonObject("settings").get("Length").getAsDouble());
        // Other values are set before .load, so assertState passes only if .load restored the
        // saved ones.
        change(4, -1, false, 4, 120);
        Main.type(".load");
        assertEquals("EVADE \u00bb Config loaded.", lastChat());
        assertState(9, GLFW_KEY_K, true, 30, -5);
        // A malformed file, and then no file at all, make .load leave the values in memory
        // unchanged.
        Files.writeString(file, "{not json");
        change(4, -1, false, 4, 120);
        Main.type(".load");
        assertState(4, -1, false, 4, 120);
        Files.delete(file);
        Main.type(".load");
        assertState(4, -1, false, 4, 120);
    }

    @Test
    void bindSetAndClientStoppingSave() throws Exception {
        // .bind and .set save at once, with no .save.
        Main.type(".bind Crosshair j");
        assertEquals(GLFW_KEY_J, saved(Crosshair.class).get("key").getAsInt());
        Main.type(".set Crosshair gap 6");
        assertEquals(6, saved(Crosshair.class).getAsJsonObject("settings").get("Gap").getAsDouble());
        change(11, GLFW_KEY_L, true, 50, 60);
        // Calling the CLIENT_STOPPING invoker runs the shutdown save, checked here on three
        // modules.
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(mc);
        assertEquals(11, saved(Crosshair.class).getAsJsonObject("settings").get("Length").getAsDouble());
        assertTrue(saved(Fly.class).get("enabled").getAsBoolean());
        assertEquals(60, saved(FpsHud.class).get("y").getAsInt());
    }
}
