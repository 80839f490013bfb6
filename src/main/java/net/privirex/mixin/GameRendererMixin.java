package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.mods.NoHurtCam;
import net.privirex.module.mods.Zoom;
import net.privirex.module.visuals.NoRender;
import net.privirex.util.Projection;
import net.minecraft.class_1799;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public abstract class GameRendererMixin {
    /** FOV modifiers: Zoom multiplies the FOV. */
    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void evade$zoom(class_4184 camera, float tickDelta, boolean changingFov, CallbackInfoReturnable<Float> cir) {
        if (PriviRex.modules == null) return;
        Zoom zoom = PriviRex.modules.get(Zoom.class);
        if (zoom != null && zoom.isEnabled())
            cir.setReturnValue((float) (cir.getReturnValue() * zoom.fovMultiplier()));
        Projection.fov = cir.getReturnValue(); // captured for projection math
    }

    @Inject(method = "method_3198", at = @At("HEAD"), cancellable = true)
    private void evade$noHurtCam(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        if (PriviRex.modules == null) return;
        NoHurtCam m = PriviRex.modules.get(NoHurtCam.class);
        if (m != null && m.isEnabled()) ci.cancel();
    }

    @Inject(method = "method_3189", at = @At("HEAD"), cancellable = true)
    private void evade$noTotem(class_1799 stack, CallbackInfo ci) {
        if (NoRender.hide(n -> n.totem)) ci.cancel();
    }
}
