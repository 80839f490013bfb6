/* Stand-in for Minecraft's InGameHud (intermediary class_329): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_329 {
    private final class_338 field_2021; // chat HUD
    /** The overlays painted, one line each ("overlay <texture> <opacity>", "vignette", "nausea <s>", "portal <s>"). */
    public final List<String> overlays = new ArrayList<>();

    public class_329(class_310 client) { this.field_2021 = new class_338(client); }

    public class_338 method_1743() { return field_2021; }

    /** The HUD sprite of a status effect: mob_effect/<effect id path>. */
    public static class_2960 method_71644(class_6880<class_1291> effect) {
        return effect.method_40230().map(k -> k.method_29177())
                .map(id -> class_2960.method_60654(id.toString().replaceFirst(":", ":mob_effect/")))
                .orElse(class_2960.method_60656("missingno"));
    }

    /** A full-screen texture overlay, such as the carved pumpkin's blur. */
    public void method_31977(class_332 ctx, class_2960 texture, float opacity) {
        overlays.add("overlay " + texture + " " + opacity);
        int w = ctx.method_51421(), h = ctx.method_51443();
        ctx.method_25302(class_10799.field_56883, texture, 0, 0, 0f, 0f, w, h, w, h, w, h);
    }

    public void method_1735(class_332 ctx, class_1297 entity) { overlays.add("vignette"); }

    public void method_61980(class_332 ctx, float strength) { overlays.add("nausea " + strength); }

    public void method_1746(class_332 ctx, float strength) { overlays.add("portal " + strength); }
}
