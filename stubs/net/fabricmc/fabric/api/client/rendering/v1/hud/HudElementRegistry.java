/* Stand-in for Fabric API's HudElementRegistry: the HUD's elements in drawing order. The vanilla crosshair and
   status-effect elements are there from the start and draw plain shapes; the stand-in game draws every
   element each frame (render). */
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private HudElementRegistry() {}

    private record Entry(class_2960 id, HudElement element) {}

    private static final List<Entry> ELEMENTS = new ArrayList<>(List.of(
            new Entry(VanillaHudElements.CROSSHAIR, HudElementRegistry::vanillaCrosshair),
            new Entry(VanillaHudElements.STATUS_EFFECTS, HudElementRegistry::vanillaStatusEffects)));

    public static synchronized void addLast(class_2960 id, HudElement element) {
        if (indexOf(id) >= 0) throw new IllegalArgumentException("HUD element already registered: " + id);
        ELEMENTS.add(new Entry(id, element));
    }

    public static synchronized void replaceElement(class_2960 id, Function<HudElement, HudElement> replacer) {
        int i = indexOf(id);
        if (i < 0) throw new IllegalArgumentException("No HUD element " + id);
        ELEMENTS.set(i, new Entry(id, replacer.apply(ELEMENTS.get(i).element())));
    }

    /** Draws every element in order (the stand-in game calls this once per frame). */
    public static void render(class_332 context, class_9779 tickCounter) {
        List<Entry> copy;
        synchronized (HudElementRegistry.class) { copy = List.copyOf(ELEMENTS); }
        for (Entry e : copy) e.element().render(context, tickCounter);
    }

    private static int indexOf(class_2960 id) {
        for (int i = 0; i < ELEMENTS.size(); i++) if (ELEMENTS.get(i).id().equals(id)) return i;
        return -1;
    }

    /** The plain vanilla crosshair: a white plus at the screen's centre. */
    private static void vanillaCrosshair(class_332 ctx, class_9779 tickCounter) {
        int cx = ctx.method_51421() / 2, cy = ctx.method_51443() / 2;
        ctx.method_25294(cx - 4, cy, cx + 5, cy + 1, 0xFFFFFFFF);
        ctx.method_25294(cx, cy - 4, cx + 1, cy + 5, 0xFFFFFFFF);
    }

    /** The plain vanilla status effects: one dark square per active effect, right to left at the top right. */
    private static void vanillaStatusEffects(class_332 ctx, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null) return;
        int x = ctx.method_51421() - 25;
        for (int i = 0; i < mc.field_1724.method_6026().size(); i++, x -= 25)
            ctx.method_25294(x, 1, x + 24, 25, 0x80303030);
    }
}
