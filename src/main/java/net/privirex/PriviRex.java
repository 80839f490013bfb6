/*
 * Bootstraps the client mod: it creates the module, command and config managers, loads the saved
 * config, then wires Fabric client events to the modules and helpers that handle them. Tick, HUD,
 * world render, chat, lifecycle, tooltip and screen callbacks all reach modules through the shared
 * static managers, so those fields must be assigned before any callback can fire. The world render
 * hook builds a RenderContext with a clamped frame time, then flushes this mod's two render layers
 * itself.
 */
package net.privirex;

import net.privirex.command.CommandManager;
import net.privirex.config.ConfigManager;
import net.privirex.hud.Hud;
import net.privirex.module.ModuleManager;
import net.privirex.module.hud.PotionHud;
import net.privirex.module.misc.AutoGG;
import net.privirex.module.misc.AutoReconnect;
import net.privirex.module.mods.BlockOutline;
import net.privirex.module.mods.Crosshair;
import net.privirex.module.visuals.BetterTooltips;
import net.privirex.module.world.Printer;
import net.privirex.render.EvadeRenderLayers;
import net.privirex.render.RenderContext;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_419;
import net.minecraft.class_4597;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PriviRex implements ClientModInitializer {

    public static final String NAME = "Evade";
    public static final String VERSION = "0.10.0";
    public static final Logger LOG = LoggerFactory.getLogger(NAME);

    /**
     * Static singletons that other classes read as PriviRex.modules, PriviRex.commands and
     * PriviRex.config; they stay null until onInitializeClient runs.
     */
    public static ModuleManager modules;
    public static CommandManager commands;
    public static ConfigManager config;

    public static class_310 mc() {
        return class_310.method_1551();
    }

    @Override
    public void onInitializeClient() {
        // The managers are built first, and config.load() runs only after they exist; every
        // callback registered below dereferences these fields.
        modules = new ModuleManager();
        commands = new CommandManager();
        config = new ConfigManager();
        config.load();
        Printer.ensureFolder();

        // Tick
        ClientTickEvents.END_CLIENT_TICK.register(client -> modules.onTick());

        // HUD: custom drawn overlay, module-driven crosshair, last element (sits above all vanilla HUD)
        HudElementRegistry.addLast(class_2960.method_60655("evade", "hud"),
                (ctx, tickCounter) -> Hud.render(ctx));
        // The module draws the crosshair only while it exists and is enabled; otherwise the
        // wrapped vanilla renderer runs, so disabling the module restores the default crosshair.
        HudElementRegistry.replaceElement(VanillaHudElements.CROSSHAIR, vanilla -> (ctx, tc) -> {
            Crosshair ch = modules.get(Crosshair.class);
            if (ch != null && ch.isEnabled()) ch.draw(ctx);
            else vanilla.render(ctx, tc);
        });
        // Vanilla status effects are skipped only when PotionHud exists and its hidesVanilla()
        // returns true; a missing module falls back to vanilla drawing.
        HudElementRegistry.replaceElement(VanillaHudElements.STATUS_EFFECTS, vanilla -> (ctx, tc) -> {
            PotionHud ph = modules.get(PotionHud.class);
            if (ph == null || !ph.hidesVanilla()) vanilla.render(ctx, tc);
        });

        // Return false to cancel the vanilla block outline.
        WorldRenderEvents.BEFORE_BLOCK_OUTLINE.register((ctx, state) -> {
            BlockOutline bo = modules.get(BlockOutline.class);
            // With no module, or a disabled one, this is true and vanilla draws; otherwise the
            // result of bo.draw decides, so draw returns false to cancel vanilla.
            return bo == null || !bo.isEnabled() || bo.draw(ctx, state);
        });

        // World render; consumers are flushed below.
        WorldRenderEvents.END_MAIN.register(PriviRex::onWorldRender);

        // Chat commands
        ClientSendMessageEvents.ALLOW_CHAT.register(commands::handleChat);

        // Autosave
        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> config.save());

        // Auto reconnect: tick detection + overlay on the disconnected screen
        ClientTickEvents.END_CLIENT_TICK.register(AutoReconnect::clientTick);
        // Tooltip additions
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> BetterTooltips.append(stack, lines));
        // The afterRender hook is tied to one screen instance, so it is attached again each time a
        // class_419 screen finishes init, and it passes that screen's field_22789 width.
        ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
            if (screen instanceof class_419) {
                ScreenEvents.afterRender(screen).register((s, ctx, mx, my, delta) ->
                        AutoReconnect.renderOverlay(ctx, s.field_22789));
            }
        });

        // AutoGG: watch game messages (system + chat)
        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            // Overlay messages are skipped; both this GAME handler and the CHAT handler below pass
            // AutoGG only the plain string.
            if (!overlay) AutoGG.onMessage(message.getString());
        });
        ClientReceiveMessageEvents.CHAT.register((message, signed, sender, params, time) ->
                AutoGG.onMessage(message.getString()));

        LOG.info("{} {} loaded with {} modules", NAME, VERSION, modules.all().size());
    }

    /**
     * Set at class load, so the first frame measures from then and relies on the clamp below.
     */
    private static long lastFrame = System.nanoTime();

    private static void onWorldRender(WorldRenderContext context) {
        long now = System.nanoTime();
        // Seconds since the last frame, capped at 0.1: a 16,666,667 ns gap gives about 0.0167 s,
        // while a 2 s stall gives 0.1.
        float frameTime = Math.min(0.1f, (now - lastFrame) / 1_000_000_000f);
        lastFrame = now;

        class_310 mc = mc();
        float tickDelta = mc.method_61966().method_60637(true);
        class_4597 consumers = context.consumers();
        modules.onRender(new RenderContext(context.matrices(), consumers, tickDelta, frameTime));

        // Only an immediate provider is flushed here; both Evade layers are drawn so that whatever
        // modules buffered in onRender appears in this pass, and other provider types are left
        // alone.
        if (consumers instanceof class_4597.class_4598 immediate) {
            immediate.method_22994(EvadeRenderLayers.QUADS);
            immediate.method_22994(EvadeRenderLayers.LINES);
        }
    }
}
