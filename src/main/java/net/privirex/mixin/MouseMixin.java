package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.mods.Freelook;
import net.privirex.module.mods.Zoom;
import net.privirex.module.visuals.Freecam;
import net.minecraft.class_312;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_312.class)
public abstract class MouseMixin {

    /**
     * The cursor-delta choke point: scale it while zooming, then feed it to the
     * enabled camera (freecam before freelook), else {@code player.method_5872}
     * as normal.
     */
    @Redirect(method = "method_1606",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_746;method_5872(DD)V"))
    private void evade$look(class_746 player, double dx, double dy) {
        if (PriviRex.modules != null) {
            Zoom zoom = PriviRex.modules.get(Zoom.class);
            if (zoom != null && zoom.zooming()) {
                double s = zoom.sensitivity(); // slow the view down for a zoomed look
                dx *= s;
                dy *= s;
            }
            Freecam fc = PriviRex.modules.get(Freecam.class);
            if (fc != null && fc.isEnabled()) {
                fc.look(dx, dy);
                return;
            }
            Freelook fl = PriviRex.modules.get(Freelook.class);
            if (fl != null && fl.active()) {
                fl.look(dx, dy);
                return;
            }
        }
        player.method_5872(dx, dy);
    }

    /** Mouse wheel — the Zoom module may consume it. */
    @Inject(method = "method_1598", at = @At("HEAD"), cancellable = true)
    private void evade$scrollZoom(long window, double horizontal, double vertical, CallbackInfo ci) {
        if (PriviRex.modules != null && vertical != 0.0) {
            Zoom zoom = PriviRex.modules.get(Zoom.class);
            if (zoom != null && zoom.onScroll(vertical)) ci.cancel();
        }
    }
}
