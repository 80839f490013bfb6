/*
 * Types commands through Main.type and compares module state, the replies collected in Main.chat
 * and the packets in sent(). Several checks compare the whole chat log, so they rely on it
 * starting empty; the printer and waypoint tests also write files and remove them at the end.
 */
package net.privirex;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2507;
import net.minecraft.class_7472;
import net.minecraft.client.main.Main;
import net.privirex.module.client.HudModule;
import net.privirex.module.combat.KillAura;
import net.privirex.module.misc.AutoGG;
import net.privirex.module.mods.Crosshair;
import net.privirex.module.movement.Fly;
import net.privirex.module.visuals.Waypoints;
import net.privirex.module.world.Printer;
import net.privirex.util.LitematicReader;

import org.junit.jupiter.api.Test;

/** The chat commands of CommandManager, typed as a player types them. */
class CommandsTest extends SurfaceTest {
    private static final String P = "EVADE \u00bb ";

    @Test
    void toggleAndBind() {
        Fly fly = PriviRex.modules.get(Fly.class);
        // .t is a short form of .toggle, and fly and Fly reach the same module, so names ignore
        // case.
        Main.type(".t fly");
        assertTrue(fly.isEnabled());
        Main.type(".toggle Fly");
        assertFalse(fly.isEnabled());
        Main.type(".bind Fly rshift");
        assertEquals(GLFW_KEY_RIGHT_SHIFT, fly.getKey());
        // An unknown key name is refused and leaves the old binding, so after nokey the key is
        // still G; none sets -1.
        Main.type(".bind Fly g");
        Main.type(".bind Fly nokey");
        assertEquals(GLFW_KEY_G, fly.getKey());
        Main.type(".bind Fly none");
        assertEquals(-1, fly.getKey());
        assertEquals(List.of(P + "Fly enabled", P + "Fly disabled", P + "Fly bound to RSHIFT", P + "Fly bound to G",
                P + "Error: Unknown key nokey", P + "Fly bound to None"), Main.chat);
        assertTrue(sent().isEmpty(), "commands never reach the server");
        HudModule list = PriviRex.modules.get(HudModule.class);
        list.setEnabled(false);
        Main.type(".toggle ModuleList");
        assertTrue(list.isEnabled(), "a name with a space, typed without it");
    }

    @Test
    void setBooleanNumberAndMode() {
        Crosshair ch = PriviRex.modules.get(Crosshair.class);
        KillAura ka = PriviRex.modules.get(KillAura.class);
        // Boolean words ignore case, so ON sets Dot; yes turns it back to false, so it is not read
        // as true.
        Main.type(".set Crosshair dot ON");
        assertEquals(true, setting(ch, "Dot").get());
        assertEquals(P + "Crosshair Dot = On", lastChat());
        Main.type(".set Crosshair dot yes");
        assertEquals(false, setting(ch, "Dot").get());
        // 7.4 is snapped by NumberSetting to 7.0 and shown through display() as 7; -3 is clamped
        // to 0.
        Main.type(".set crosshair length 7.4");
        assertEquals(7.0, setting(ch, "Length").get());
        assertEquals(P + "Crosshair Length = 7", lastChat());
        Main.type(".set Crosshair gap -3");
        assertEquals(0.0, setting(ch, "Gap").get());
        // An unparsable number leaves Length at 7.0 and replies with an Error line.
        Main.type(".set Crosshair length x");
        assertEquals(7.0, setting(ch, "Length").get());
        assertTrue(lastChat().startsWith(P + "Error: "), lastChat());
        // Modes go through ModeSetting.fromJson: HEALTH matches Health ignoring case, and nope
        // leaves the mode as it was, its exception message becoming the reply.
        Main.type(".set KillAura priority HEALTH");
        assertEquals("Health", setting(ka, "Priority").get());
        Main.type(".set KillAura priority nope");
        assertEquals("Health", setting(ka, "Priority").get());
        assertEquals(P + "Error: No mode nope in Distance, Health, Angle", lastChat());
        Main.type(".set KillAura nosuch 1");
        assertEquals(P + "Error: No setting nosuch", lastChat());
        // The Message modes differ only in case, so GG must win as the exact match before any
        // case-insensitive one.
        Main.type(".set AutoGG Message GG");
        assertEquals("GG", setting(PriviRex.modules.get(AutoGG.class), "Message").get(), "modes that differ in case");
    }

    @Test
    void listsUnknownCommandsErrorsAndPlainChat() {
        // .modules and .list give one identical reply line.
        Main.type(".modules");
        Main.type(".list");
        assertEquals(2, Main.chat.size());
        assertEquals(Main.chat.get(0), Main.chat.get(1));
        assertTrue(Main.chat.get(0).contains(", Fly, ") && Main.chat.get(0).contains("KillAura"));
        Main.chat.clear();
        // Six lines give five replies: the lone dot gets none, and the sent() check below shows it
        // is not sent either.
        for (String s : List.of(".nope", ".t Nope", ".bind Fly", ".set", ".set Fly speed", ".")) Main.type(s);
        assertEquals(List.of(P + "Unknown command. Try .help", P + "Error: No module named Nope",
                P + "Error: Not enough arguments. Try .help", P + "Error: Not enough arguments. Try .help",
                P + "Error: Not enough arguments. Try .help"), Main.chat);
        // Text without a leading dot goes out as one class_7472 with runs of spaces collapsed, and
        // the .t inside it toggles nothing.
        Main.type("hello   there .t Fly");
        assertEquals(List.of(new class_7472("hello there .t Fly")), sent());
        assertFalse(PriviRex.modules.get(Fly.class).isEnabled());
    }

    @Test
    void printerCommands() throws Exception {
        Files.createDirectories(Printer.folder());
        Map<class_2338, net.minecraft.class_2680> blocks = Map.of(new class_2338(0, 0, 0), class_2246.field_10445.method_9564(),
                new class_2338(1, 0, 0), class_2246.field_10445.method_9564(), new class_2338(0, 1, 0), class_2246.field_10340.method_9564());
        Path file = Printer.folder().resolve("t1hut.litematic");
        class_2507.method_30614(LitematicReader.write("t1hut", blocks, new class_2338(2, 2, 1)), file);
        give(0, class_1802.field_20412, 2);
        try {
            // t1h loads t1hut from part of its name, while nothing matches no file.
            for (String s : List.of(".printer list", ".printer load t1h", ".printer load nothing", ".printer materials")) Main.type(s);
            assertTrue(Main.chat.contains(P + "- t1hut"), Main.chat::toString);
            assertTrue(Main.chat.contains(P + "Loaded t1hut (3 blocks) at your feet. Turn on Printer to build it."), Main.chat::toString);
            assertTrue(Main.chat.contains(P + "No schematic named nothing. Try .printer list"));
            assertEquals(List.of(P + "Still needed:", P + "- Cobblestone 2/2", P + "- Stone 0/1"),
                    Main.chat.subList(Main.chat.size() - 3, Main.chat.size()));
            // With the player at 5.5 64 5.5, .printer here anchors the schematic's 0 0 0, 1 0 0
            // and 0 1 0 on 5 64 5, 6 64 5 and 5 65 5, the three blocks placed here, so .p
            // materials finds nothing missing.
            player().method_5808(5.5, 64, 5.5, 0, 0);
            block(5, 64, 5, class_2246.field_10445);
            block(6, 64, 5, class_2246.field_10445);
            block(5, 65, 5, class_2246.field_10340);
            Main.type(".printer here");
            Main.type(".p materials");
            assertEquals(P + "Nothing missing. The build is complete.", lastChat());
            Main.type(".printer folder");
            assertEquals(List.of("open " + Printer.folder().toFile()), mc.actions);
        } finally {
            Main.type(".printer unload");
            Files.delete(file);
        }
    }

    @Test
    void waypointCommands() throws Exception {
        Path file = FabricLoader.getInstance().getConfigDir().resolve("evade/waypoints.json");
        // Clearing first makes the file and list checks see only this test's waypoints.
        Main.type(".waypoint clear");
        Main.type(".waypoint add home base");
        assertTrue(Files.readString(file).contains("home base"));
        Main.type(".wp list");
        // The player stands on the waypoint's block, hence 0m.
        assertEquals(P + "home base 0, 64, 0 (0m)", lastChat());
        Main.type(".waypoint del home base");
        // subList(3, 5) skips the replies to clear, add and list before the two deletes.
        Main.type(".waypoint del home base");
        assertEquals(List.of(P + "Removed home base", P + "No waypoint called home base"), Main.chat.subList(3, 5));
        Main.type(".waypoint add a");
        Main.type(".waypoint clear");
        Main.type(".waypoint list");
        assertEquals(P + "No waypoints here. .waypoint add <name>", lastChat());
        assertFalse(Files.readString(file).contains("\"a\""));
        // A fresh Waypoints meeting unreadable JSON keeps the file and warns in chat.
        Files.writeString(file, "{broken");
        new Waypoints().add("b", class_2338.field_10980);
        assertEquals("{broken", Files.readString(file), "a file it cannot read is not written over");
        assertEquals(P + "The waypoint file could not be read; it is kept, and new waypoints are not saved.", lastChat());
        Files.delete(file);
    }
}
