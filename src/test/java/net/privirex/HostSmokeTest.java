/*
 * Checks the harness on its own: the registry holds modules, the loader reports evade and not
 * litematica, the test runs in the evade-game loader, ticks reach enabled modules and typed
 * commands reach the command handler.
 */
package net.privirex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import net.privirex.module.Module;
import net.privirex.module.movement.Fly;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The harness itself: the mod is loaded by the stand-in loader, the game ticks it, chat reaches it. */
class HostSmokeTest {
    @BeforeEach
    void world() {
        // Only a new world is made; module state is not put back, so the Fly test turns Fly off
        // itself in finally.
        Main.newWorld();
    }

    @Test
    void modIsLoadedInTheGameClassLoader() {
        assertNotNull(PriviRex.modules);
        assertFalse(PriviRex.modules.all().isEmpty());
        assertTrue(FabricLoader.getInstance().isModLoaded("evade"));
        assertFalse(FabricLoader.getInstance().isModLoaded("litematica"));
        assertEquals("evade-game", getClass().getClassLoader().getName());
    }

    @Test
    void enabledModuleTicksThroughTheGameTick() {
        Module fly = PriviRex.modules.get(Fly.class);
        class_310 mc = class_310.method_1551();
        // A tick with Fly off shows field_7479 false first, so the later true comes from Fly.
        Main.tick();
        assertFalse(mc.field_1724.method_31549().field_7479);
        fly.setEnabled(true);
        try {
            Main.tick();
            assertTrue(mc.field_1724.method_31549().field_7479, "Fly's tick let the player fly");
        } finally {
            fly.setEnabled(false);
        }
    }

    @Test
    void helpTypedInChatAnswersInTheChatHud() {
        Main.type(".help");
        assertTrue(Main.chat.stream().anyMatch(l -> l.contains(".toggle <module> - toggle a module")), Main.chat::toString);
        // Exactly seven reply lines, which assumes the chat log starts empty.
        assertEquals(7, Main.chat.size(), Main.chat::toString);
        assertTrue(class_310.method_1551().method_1562().method_48296().sent.isEmpty(), "a command is not sent to the server");
    }
}
