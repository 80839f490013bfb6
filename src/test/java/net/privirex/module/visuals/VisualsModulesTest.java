package net.privirex.module.visuals;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import net.privirex.GameTest;
import net.privirex.PriviRex;
import net.privirex.render.EvadeRenderLayers;
import net.privirex.util.Projection;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VisualsModulesTest extends GameTest {
    @BeforeEach
    @AfterEach
    void noWaypoints() {
        Main.type(".wp clear");
        Main.chat.clear();
    }

    static List<class_4597.Vertex> lines() { return Main.consumers.drawn.getOrDefault(EvadeRenderLayers.LINES, List.of()); }
    static List<class_4597.Vertex> quads() { return Main.consumers.drawn.getOrDefault(EvadeRenderLayers.QUADS, List.of()); }

    /** A vertex at world position x y z (vertices are camera-relative; the camera is at the player's eyes). */
    static class_4597.Vertex at(List<class_4597.Vertex> vs, double x, double y, double z) {
        return vs.stream().filter(v -> Math.abs(v.x - (x - 0.5)) < 1e-3 && Math.abs(v.y - (y - 65.62)) < 1e-3
                && Math.abs(v.z - (z - 0.5)) < 1e-3).findFirst().orElse(null);
    }

    static long colored(List<class_4597.Vertex> vs, int argb) { return vs.stream().filter(v -> v.color == argb).count(); }

    static boolean painted(BufferedImage img, class_243 world, int dx, int dy) {
        double[] s = Projection.toScreen(world);
        return s != null && img.getRGB((int) s[0] + dx, (int) s[1] + dy) >>> 24 != 0;
    }

    class_745 other(String name, double x, double z) {
        class_745 p = new class_745(world(), new GameProfile(UUID.randomUUID(), name));
        p.method_5808(x, 64, z, 0, 0);
        world().method_53875(p);
        mc.method_1562().addPlayer(new GameProfile(p.method_5667(), name), 0);
        return p;
    }

    @Test
    void betterTooltipsAddDurabilityContentsAndFood() {
        class_1799 pick = new class_1799(class_1802.field_8377), box = new class_1799(class_1802.field_8550);
        pick.method_7974(1500);
        box.method_57379(class_9334.field_49622, class_9288.method_57493(List.of(new class_1799(class_1802.field_8176, 5),
                new class_1799(class_1802.field_8229, 3), new class_1799(class_1802.field_8229, 4))));
        assertEquals(List.of("Diamond Pickaxe", "Durability: 61/1561"), text(pick));
        assertEquals(List.of("Bucket", "Contents (3/27 slots):", "  7x Bread", "  5x Cooked Beef"), text(box));
        assertEquals(List.of("Bread", "Food: 5  Saturation: 6.0"), text(new class_1799(class_1802.field_8229)));
        PriviRex.modules.get(BetterTooltips.class).setEnabled(false);
        assertEquals(List.of("Diamond Pickaxe"), text(pick));
    }

    @Test
    void breadcrumbsTrailSkipsTeleportsAndCloseSteps() {
        Breadcrumbs b = enable(Breadcrumbs.class);
        for (double z : new double[]{0.5, 1.5, 1.6, 2.5, 30.5}) {
            player().method_5814(0.5, 64, z);
            ticks(1);
        }
        assertEquals(4, b.size());
        player().method_5808(0.5, 64, 0.5, 0, 0);
        Main.frame();
        assertEquals(4, lines().size());
        assertEquals(0xE11D2E | 60 + 195 / 4 << 24, at(lines(), 0.5, 64.1, 0.5).color);
        assertNull(at(lines(), 0.5, 64.1, 30.5));
        Main.newWorld();
        ticks(1);
        assertEquals(1, b.size());
    }

    @Test
    void cameraClipSetsTheThirdPersonDistance() {
        class_4184 cam = mc.field_1773.method_19418();
        cam.method_19321(world(), player(), true, false, 1f);
        assertEquals(-3.5, cam.method_71156().field_1350, 1e-6);
        set(enable(CameraClip.class), "Distance", 10.0);
        cam.method_19321(world(), player(), true, false, 1f);
        assertEquals(-9.5, cam.method_71156().field_1350, 1e-6);
    }

    @Test
    void freecamFliesAndTurnsTheCameraNotThePlayer() {
        player().method_36456(90);
        enable(Freecam.class);
        class_1041 w = mc.field_1704;
        int[] keys = {87, 65, 32, 341};
        for (int k : keys) w.onKey(k, 0, 1, 0);
        try {
            ticks(1);
            assertSame(class_10185.field_54098, player().field_3913.field_54155);
            assertSame(class_241.field_1340, player().field_3913.method_3128());
        } finally {
            for (int k : keys) w.onKey(k, 0, 0, 0);
        }
        ticks(1);
        w.onCursorPos(100, 100);
        w.onCursorPos(200, 1e5);
        Main.frame();
        Main.frame();
        class_4184 cam = mc.field_1773.method_19418();
        assertEquals(0, cam.method_71156().method_1022(new class_243(-1.5, 67.62, 2.5)), 1e-6);
        assertEquals(105f, cam.method_19330(), 1e-4);
        assertEquals(90f, cam.method_19329());
        assertEquals(90f, player().method_36454() + player().method_36455());
        int reloads = mc.field_1769.terrainUpdates;
        PriviRex.modules.get(Freecam.class).setEnabled(false);
        Main.frame();
        assertEquals(reloads + 1, mc.field_1769.terrainUpdates);
        assertEquals(65.62, cam.method_71156().field_1351, 1e-6);
    }

    static class_2680 chest(class_2745 type) {
        return class_2246.field_10034.method_9564().method_11657(class_2281.field_10770, type).method_11657(class_2281.field_10768, class_2350.field_11043);
    }

    @Test
    void chestEspBoxesChestsOnceAndSkipsHoppers() {
        block(3, 64, 3, class_2246.field_10034);
        world().method_8501(new class_2338(5, 64, 3), chest(class_2745.field_12574));
        world().method_8501(new class_2338(6, 64, 3), chest(class_2745.field_12571));
        block(-3, 64, 3, class_2246.field_10312);
        ChestESP esp = enable(ChestESP.class);
        ticks(1);
        Main.frame();
        assertEquals("2", esp.getSuffix());
        assertEquals(48, lines().size());
        assertEquals(48, quads().size());
        assertNotNull(at(lines(), 3 + 1 / 16.0, 64, 3 + 1 / 16.0));
        assertNotNull(at(lines(), 6 + 15 / 16.0, 64 + 14 / 16.0, 3 + 15 / 16.0));
        assertNotNull(at(lines(), 5 + 1 / 16.0, 64, 3 + 1 / 16.0));
        assertEquals(0xFFA628, at(lines(), 3 + 1 / 16.0, 64, 3 + 1 / 16.0).color & 0xFFFFFF);
        set(esp, "Mode", "Outline");
        Main.frame();
        assertTrue(quads().isEmpty());
    }

    @Test
    void chunkLocatorFlagsBaseSigns() {
        for (int x = 20; x < 23; x++) block(x, 64, 20, class_2246.field_16328);
        block(23, 64, 20, class_2246.field_10603);
        world().method_8501(new class_2338(-5, -10, 5), class_2246.field_28888.method_9564().method_11657(class_2465.field_11459, class_2350.class_2351.field_11048));
        block(5, -10, -5, class_2246.field_28888);
        block(6, 5, -5, class_2246.field_10181);
        block(-5, -20, -5, class_2246.field_10181);
        ChunkLocator cl = enable(ChunkLocator.class);
        ticks(3);
        assertEquals("3", cl.getSuffix());
        assertTrue(Main.chat.contains("EVADE » Chunk 24, 24 (4 storage, 1 shulker)"), Main.chat::toString);
        assertTrue(Main.chat.contains("EVADE » Chunk -8, 8 (rotated deepslate)"), Main.chat::toString);
        assertTrue(Main.chat.contains("EVADE » Chunk -8, -8 (player blocks underground)"), Main.chat::toString);
        assertEquals(3, player().sounds.size());
        Main.frame();
        assertEquals(12, quads().size());
        assertEquals(8, colored(lines(), 0xFFFF5050));
        assertEquals(16, colored(lines(), 0xFFFFC040));
        assertNotNull(at(quads(), 16, 64, 16));
    }

    @Test
    void espBoxesPlayersAndMobsOrGlows() {
        class_745 p = other("Steve", 3.5, 5.5);
        class_1472 sheep = new class_1472(world());
        class_1588 zombie = new class_1588(world());
        sheep.method_5808(-3.5, 64, 5.5, 0, 0);
        zombie.method_5808(0.5, 64, 200, 0, 0);
        world().method_53875(sheep);
        world().method_53875(zombie);
        ESP esp = enable(ESP.class);
        set(esp, "Fill", true);
        Main.frame();
        assertEquals(24, colored(lines(), 0xFFE11D2E));
        assertEquals(24, colored(quads(), 0x28E11D2E));
        assertEquals(24, lines().size());
        zombie.method_5808(0.5, 64, 8.5, 0, 0);
        Main.frame();
        assertEquals(24, colored(lines(), 0xFFFF8A1F));
        assertFalse(mc.method_27022(p));
        player().method_5808(3e7 + 0.5, 64, 0.5, 0, 0);
        p.method_5808(3e7 + 3.5, 64, 5.5, 0, 0);
        Main.frame();
        assertNotNull(at(lines(), 3.2, 64, 5.2), "no float rounding 30M blocks out");
        player().method_5808(0.5, 64, 0.5, 0, 0);
        p.method_5808(3.5, 64, 5.5, 0, 0);
        set(esp, "Mode", "Glow");
        Main.frame();
        assertTrue(lines().isEmpty());
        assertTrue(mc.method_27022(p) && mc.method_27022(zombie) && !mc.method_27022(sheep) && !mc.method_27022(player()));
    }

    @Test
    void holeEspMarksBedrockAndObsidianHoles() {
        for (int[] d : new int[][]{{0, -1, 0}, {1, 0, 0}, {-1, 0, 0}, {0, 0, 1}, {0, 0, -1}}) {
            block(3 + d[0], 64 + d[1], 3 + d[2], class_2246.field_9987);
            block(-3 + d[0], 64 + d[1], 3 + d[2], d[0] == 1 ? class_2246.field_9987 : class_2246.field_10540);
        }
        HoleESP h = enable(HoleESP.class);
        ticks(1);
        Main.frame();
        assertEquals("2", h.getSuffix());
        assertEquals(24, colored(quads(), 0x403DDC84));
        assertEquals(24, colored(quads(), 0x40FFB020));
        assertEquals(24, colored(lines(), 0xFF3DDC84));
        assertNotNull(at(lines(), 4, 64.15, 4));
        set(h, "Height", 0.0);
        Main.frame();
        assertNotNull(at(lines(), 4, 64.01, 4));
    }

    @Test
    void lightOverlayCrossesSpawnableFloor() {
        world().blockLightLevels.put(new class_2338(1, 64, 1), 5);
        world().skyLightLevels.put(new class_2338(2, 64, 2), 0);
        block(3, 63, 3, class_2246.field_9987);
        block(4, 65, 4, class_2246.field_10340);
        enable(LightOverlay.class);
        ticks(1);
        Main.frame();
        assertEquals(4 * 622, colored(lines(), 0xFFFFB020));
        assertEquals(4, colored(lines(), 0xFFFF3B4C));
        assertNotNull(at(lines(), 2.15, 64.02, 2.15));
        assertNotNull(at(lines(), 4.15, 66.02, 4.15));
        for (int i = 1; i < 5; i++) assertNull(at(lines(), i == 2 ? 0 : i + 0.15, 64.02, i + 0.15));
    }

    @Test
    void logoutSpotsPinPlayersWhoLeftTheServer() {
        class_745 stays = other("Alex", 3.5, 5.5), leaves = other("Steve", -3.5, 5.5);
        LogoutSpots ls = enable(LogoutSpots.class);
        ticks(1);
        world().method_2945(stays.method_5628(), class_1297.class_5529.field_26999);
        world().method_2945(leaves.method_5628(), class_1297.class_5529.field_26999);
        mc.method_1562().field_3693.remove(leaves.method_5667());
        ticks(1);
        assertEquals("1", ls.getSuffix());
        BufferedImage img = Main.frame();
        assertEquals(24, colored(quads(), 0x30E11D2E));
        assertNotNull(at(lines(), -3.8, 64, 5.2));
        assertTrue(painted(img, new class_243(-3.5, 66.2, 5.5), 0, 0));
        assertFalse(painted(img, new class_243(3.5, 66.2, 5.5), 0, 0));
        mc.method_1562().addPlayer(new GameProfile(leaves.method_5667(), "Steve"), 0);
        ticks(1);
        assertEquals("0", ls.getSuffix());
    }

    @Test
    void nametagsLabelPlayersInRange() {
        other("Alex", 0.5, 5.5);
        other("Bob", 8.5, 40.5);
        class_243 alex = new class_243(0.5, 66.15, 5.5), bob = new class_243(8.5, 66.15, 40.5);
        assertFalse(painted(Main.frame(), bob, 0, -6));
        set(enable(Nametags.class), "Range", 8.0);
        BufferedImage img = Main.frame();
        assertTrue(painted(img, alex, 20, -6));
        assertFalse(painted(img, bob, 0, -6));
    }

    @Test
    void noFogClearsTheDistanceFog() {
        float blocks = mc.field_1690.method_38521() * 16;
        Main.frame();
        assertTrue(Main.fog.comp_3009() < blocks && Main.fog.comp_3010() <= blocks, Main.fog::toString);
        enable(NoFog.class);
        Main.frame();
        assertTrue(Main.fog.comp_3009() > blocks, "no fog within the render distance");
    }

    @Test
    void noRenderHidesTheChosenOverlays() {
        class_332 ctx = new class_332(8, 8);
        class_329 hud = mc.field_1705;
        class_1799 totem = new class_1799(class_1802.field_8288);
        Runnable paint = () -> {
            hud.overlays.clear();
            class_4603.overlays.clear();
            mc.field_1773.floatingItem = null;
            hud.method_31977(ctx, class_2960.method_60656("misc/pumpkinblur"), 1f);
            hud.method_31977(ctx, class_2960.method_60656("misc/powder_snow_outline"), 1f);
            hud.method_1735(ctx, player());
            hud.method_61980(ctx, 1f);
            hud.method_1746(ctx, 1f);
            class_4603.method_23070(new class_4587(), null, null);
            mc.field_1773.method_3189(totem);
        };
        paint.run();
        assertEquals(6, hud.overlays.size() + class_4603.overlays.size());
        NoRender nr = enable(NoRender.class);
        paint.run();
        assertEquals(List.of("overlay minecraft:misc/powder_snow_outline 1.0", "vignette"), hud.overlays);
        assertTrue(class_4603.overlays.isEmpty());
        assertSame(totem, mc.field_1773.floatingItem);
        set(nr, "Totem Animation", true);
        set(nr, "Vignette", true);
        paint.run();
        assertEquals(1, hud.overlays.size());
        assertNull(mc.field_1773.floatingItem);
    }

    @Test
    void oreEspShowsChosenOresNearby() {
        block(2, 60, 2, class_2246.field_10442);
        block(3, 60, 2, class_2246.field_10212);
        block(70, 60, 2, class_2246.field_29029);
        OreESP o = enable(OreESP.class);
        ticks(41);
        assertEquals("2", o.getSuffix());
        Main.frame();
        assertEquals(24, colored(lines(), 0xFF29D3F0));
        assertEquals(24, lines().size());
        assertEquals(24, colored(quads(), 0x2329D3F0));
        assertNotNull(at(lines(), 3, 61, 3));
    }

    @Test
    void playerTracersLineToEachPlayer() {
        class_745 p = other("Steve", 0.5, 60.5), mate = other("Alex", 3.5, 5.5);
        mate.team = player().team = "red";
        mate.teamColor = 0x55FF55;
        PlayerTracers t = enable(PlayerTracers.class);
        Main.frame();
        assertEquals("2", t.getSuffix());
        assertEquals(52, lines().size());
        assertNotNull(at(lines(), 0.5, 65.62, 1.5));
        assertEquals(0xFF26FF26, at(lines(), 0.5, 64.9, 60.5).color, "green at 60 blocks");
        set(t, "Point", "Head");
        set(t, "Color", "Team");
        set(t, "Ignore Team", true);
        world().method_2945(p.method_5628(), class_1297.class_5529.field_26999);
        other("Bob", 0.5, 10.5).teamColor = 0x123456;
        Main.frame();
        assertEquals(26, lines().size());
        assertEquals(0xFF123456, at(lines(), 0.5, 65.62, 10.5).color);
    }

    @Test
    void trajectoriesTraceTheHeldProjectile() {
        enable(Trajectories.class);
        player().method_36457(5);
        Main.frame();
        assertTrue(lines().isEmpty());
        give(0, class_1802.field_8102, 1);
        Main.frame();
        List<class_4597.Vertex> bow = lines();
        assertEquals(24, colored(bow, 0xFFFF3B4C));
        class_4597.Vertex hit = bow.stream().filter(v -> v.color == 0xFFFF3B4C).findFirst().orElseThrow();
        assertEquals(-2.62f, hit.y, 1e-4);
        give(0, class_1802.field_8543, 16);
        Main.frame();
        class_4597.Vertex ball = lines().stream().filter(v -> v.color == 0xFFFF3B4C).findFirst().orElseThrow();
        assertTrue(ball.z < hit.z && ball.z > 5, ball + " " + hit);
        give(0, class_1802.field_49098, 1);
        Main.frame();
        assertEquals(398, colored(lines(), 0xD0FFFFFF));
    }

    @Test
    void waypointsSaveDrawAndMarkDeaths() throws Exception {
        player().method_5814(3.5, 64, 5.5);
        Main.type(".wp add Home");
        assertTrue(Main.chat.contains("EVADE » Waypoint Home saved at 3, 64, 5"), Main.chat::toString);
        assertTrue(Files.readString(FabricLoader.getInstance().getConfigDir().resolve("evade/waypoints.json")).contains("\"Home\""));
        player().method_5814(0.5, 64, 0.5);
        BufferedImage img = Main.frame();
        assertEquals(26, lines().size());
        assertEquals(0x90E11D2E, at(lines(), 3.5, 65, 5.5).color);
        assertTrue(painted(img, new class_243(3.5, 65.5, 5.5), 0, 0));
        world().registryKey = class_1937.field_25180;
        Main.frame();
        assertTrue(lines().isEmpty());
        world().registryKey = class_1937.field_25179;
        player().method_6033(0);
        ticks(2);
        Main.frame();
        assertEquals(52, lines().size());
        assertNotNull(at(lines(), 0.5, 65, 0.5));
        Main.type(".wp del home");
        Main.type(".wp del home");
        assertEquals(List.of("EVADE » Removed home", "EVADE » No waypoint called home"), Main.chat.subList(Main.chat.size() - 2, Main.chat.size()));
    }

    static List<String> text(class_1799 s) { return Main.tooltip(s).stream().map(class_2561::getString).toList(); }
}
