/* Stand-in for Fabric API's VanillaHudElements: ids of the vanilla HUD elements the stand-in game draws. */
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

public final class VanillaHudElements {
    private VanillaHudElements() {}

    public static final class_2960 CROSSHAIR = class_2960.method_60655("minecraft", "crosshair");
    public static final class_2960 STATUS_EFFECTS = class_2960.method_60655("minecraft", "status_effects");
}
