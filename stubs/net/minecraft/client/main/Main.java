/* Stand-in for Minecraft's client main (net.minecraft.client.main.Main): the start. It opens the window, builds
   the client, loads the mods through the stand-in Fabric Loader, makes a world with a stone floor and the player
   on it, then runs the game loop until standard input ends; each input line is typed into chat, and every
   chat-HUD message is printed. Tests drive the same game through the static helpers below. */
package net.minecraft.client.main;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;
import javax.imageio.ImageIO;

import org.lwjgl.glfw.GLFW;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1041;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_338;
import net.minecraft.class_3965;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_634;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_743;
import net.minecraft.class_746;
import net.minecraft.class_758;
import net.minecraft.class_9958;

public final class Main {
    private Main() {}

    /** The floor: stone at y = FLOOR_Y for x and z in [-FLOOR_RADIUS, FLOOR_RADIUS). */
    public static final int FLOOR_Y = 63, FLOOR_RADIUS = 16;
    /** Where newWorld() puts the player: standing on the floor, looking south (yaw 0, pitch 0). */
    public static final double SPAWN_X = 0.5, SPAWN_Y = 64, SPAWN_Z = 0.5;

    /** Every chat-HUD message since the last newWorld(), as plain text (formatting codes removed), oldest first. */
    public static final List<String> chat = new CopyOnWriteArrayList<>();
    /** The last frame's world-render vertex consumers (what each render layer received). */
    public static class_4597.class_4598 consumers;
    /** Whether the last frame drew the vanilla block outline (BEFORE_BLOCK_OUTLINE let it). */
    public static boolean outlineDrawn;
    /** The FOV the last frame used. */
    public static float fov;
    /** The distance fog the last frame used. */
    public static class_9958 fog;
    /** The last frame's image (the HUD and the open screen). */
    public static BufferedImage lastFrame;

    private static boolean booted;
    private static Consumer<String> echo = s -> {};
    private static long lastFrameNanos = System.nanoTime();

    public static void main(String[] args) throws Exception {
        String framePath = null;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--frame") && i + 1 < args.length) framePath = args[++i];
            else throw new IllegalArgumentException("Unknown option " + args[i] + " (options: --frame <file.png>)");
        }
        echo = System.out::println;
        boot();
        newWorld();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        String end = new String("end of input"); // told apart from any line by identity
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (Exception ignored) {}
            lines.add(end);
        }, "stdin");
        reader.setDaemon(true);
        reader.start();
        class_310 mc = class_310.method_1551();
        boolean running = true;
        long second = System.currentTimeMillis();
        int frames = 0;
        while (running) {
            for (String line; (line = lines.poll()) != null; ) {
                if (line == end) running = false;
                else type(line);
            }
            // As the game runs: the ticks due since the last frame (at most 10), then the frame.
            int due = mc.field_52750.method_60639(System.currentTimeMillis());
            for (int i = 0; i < Math.min(10, due); i++) tick();
            frame(false);
            frames++;
            if (System.currentTimeMillis() - second >= 1000) { mc.fps = frames; frames = 0; second += 1000; } // as the game counts it
            Thread.sleep(10);
        }
        ClientLifecycleEvents.CLIENT_STOPPING.invoker().onClientStopping(mc);
        if (framePath != null) ImageIO.write(lastFrame, "png", new File(framePath));
        mc.field_1704.close();
        GLFW.glfwTerminate();
    }

    /** Opens the window, builds the client and loads the mods (once). */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        FabricLoaderImpl loader = FabricLoaderImpl.INSTANCE;
        loader.setup();
        class_310 mc = new class_310();
        mc.field_1705.method_1743().listener = m -> {
            String s = m.getString().replaceAll("\u00a7.", "");
            chat.add(s);
            echo.accept(s);
        };
        loader.initializeClient();
        loader.audit(); // every mixin target loaded now: a mixin that does not apply fails here
    }

    /** A fresh world: the stone floor, the player standing at the spawn point with keyboard input, a fresh play
     *  connection, network handler and interaction manager (their recorders empty), no screen, chat cleared. */
    public static void newWorld() {
        boot();
        class_310 mc = class_310.method_1551();
        mc.method_1507(null);
        class_638 world = new class_638();
        class_2680 stone = class_2246.field_10340.method_9564();
        for (int x = -FLOOR_RADIUS; x < FLOOR_RADIUS; x++)
            for (int z = -FLOOR_RADIUS; z < FLOOR_RADIUS; z++) world.method_8501(new class_2338(x, FLOOR_Y, z), stone);
        class_634 handler = new class_634(mc, new class_2535());
        class_746 player = new class_746(mc, world);
        player.method_5808(SPAWN_X, SPAWN_Y, SPAWN_Z, 0f, 0f);
        player.method_24830(true);
        player.field_3913 = new class_743(mc.field_1690);
        world.method_53875(player);
        handler.addPlayer(player.method_7334(), 0); // the server lists the local player
        mc.networkHandler = handler;
        mc.field_1687 = world;
        mc.field_1724 = player;
        mc.field_1761 = new class_636(mc, handler);
        mc.field_1765 = class_3965.method_17778(new class_243(SPAWN_X, SPAWN_Y, SPAWN_Z), class_2350.field_11036, player.method_24515());
        mc.actions.clear();
        class_338 hud = mc.field_1705.method_1743();
        hud.added.clear();
        hud.lines().clear();
        mc.field_1705.overlays.clear();
        chat.clear();
    }

    /** One client tick: window events, keyboard input, key-binding actions, the player's tick, END_CLIENT_TICK. */
    public static void tick() {
        class_310 mc = class_310.method_1551();
        GLFW.glfwPollEvents();
        if (mc.field_1724 != null) {
            mc.field_1724.field_3913.method_3129();
            if (mc.field_1755 == null) mc.method_1508();
            mc.field_1724.method_5773();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(mc);
    }

    /** One frame: tick counter, camera, mouse, FOV, fog, world render, HUD elements, the open screen. Returns its image. */
    public static BufferedImage frame() {
        return frame(true);
    }

    private static BufferedImage frame(boolean countTicks) {
        class_310 mc = class_310.method_1551();
        if (countTicks) mc.field_52750.method_60639(System.currentTimeMillis());
        float delta = mc.field_52750.method_60637(true);
        long now = System.nanoTime();
        double seconds = (now - lastFrameNanos) / 1e9;
        lastFrameNanos = now;
        class_4184 camera = mc.field_1773.method_19418();
        if (mc.field_1687 != null && mc.field_1724 != null) camera.method_19321(mc.field_1687, mc.field_1724, false, false, delta);
        mc.field_1729.method_1606(seconds);
        fov = mc.field_1773.method_3196(camera, delta, true);
        fog = class_758.method_3211(camera, mc.field_1690.method_38521() * 16);
        consumers = new class_4597.class_4598();
        outlineDrawn = false;
        if (mc.field_1687 != null && mc.field_1724 != null) {
            class_4587 matrices = new class_4587();
            mc.field_1773.method_3198(matrices, delta);
            WorldRenderContext ctx = new WorldRenderContext(matrices, consumers);
            if (mc.field_1765 instanceof class_3965 hit && hit.method_17783() == class_239.class_240.field_1332
                    && !mc.field_1687.method_8320(hit.method_17777()).method_26215())
                outlineDrawn = WorldRenderEvents.BEFORE_BLOCK_OUTLINE.invoker().beforeBlockOutline(ctx, hit);
            WorldRenderEvents.END_MAIN.invoker().endMain(ctx);
            consumers.method_22993();
        }
        class_1041 window = mc.field_1704;
        class_332 draw = new class_332(window.method_4486(), window.method_4502());
        if (mc.field_1687 != null && !mc.field_1690.field_1842) HudElementRegistry.render(draw, mc.field_52750);
        class_437 screen = mc.field_1755;
        if (screen != null) {
            int mx = (int) (mc.field_1729.method_1603() / window.method_4495()), my = (int) (mc.field_1729.method_1604() / window.method_4495());
            screen.method_25394(draw, mx, my, delta);
            ScreenEvents.afterRender(screen).invoker().afterRender(screen, draw, mx, my, delta);
        }
        return lastFrame = draw.image();
    }

    /** Types a line into chat and sends it as the chat screen does: whitespace normalised; a "/" line is a command;
     *  other lines go to ALLOW_CHAT and, if every listener allows, out as a chat packet. */
    public static void type(String line) {
        class_310 mc = class_310.method_1551();
        String msg = line.strip().replaceAll("\\s+", " ");
        if (msg.length() > 256) msg = msg.substring(0, 256);
        if (msg.isEmpty()) return;
        class_634 handler = mc.method_1562();
        if (msg.startsWith("/")) {
            if (handler != null) handler.method_45730(msg.substring(1));
        } else if (ClientSendMessageEvents.ALLOW_CHAT.invoker().allowSendChatMessage(msg) && handler != null) {
            handler.method_45729(msg);
        }
    }

    /** A game (system) message arrives: GAME fires; unless it is an overlay (action bar) message it joins the chat HUD. */
    public static void receiveGame(class_2561 message, boolean overlay) {
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(message, overlay);
        if (!overlay) class_310.method_1551().field_1705.method_1743().method_1812(message);
    }

    /** A player's chat message arrives: CHAT fires (no signature, sender or parameters here); it joins the chat HUD. */
    public static void receiveChat(class_2561 message) {
        ClientReceiveMessageEvents.CHAT.invoker().onReceiveChatMessage(message, null, null, null, java.time.Instant.now());
        class_310.method_1551().field_1705.method_1743().method_1812(message);
    }

    /** The tooltip the game shows for a stack: its name, then what ItemTooltipCallback listeners add. */
    public static List<class_2561> tooltip(class_1799 stack) {
        List<class_2561> lines = new ArrayList<>(List.of(stack.method_7964()));
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
        return lines;
    }
}
