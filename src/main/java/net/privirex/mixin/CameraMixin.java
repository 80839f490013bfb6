package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.mods.Freelook;
import net.privirex.module.visuals.CameraClip;
import net.privirex.module.visuals.Freecam;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Redirect(method = "method_19321", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_4184;method_19325(FF)V"))
    private void evade$freelook(class_4184 camera, float yaw, float pitch) {
        if (PriviRex.modules == null) {
            ((CameraInvoker) camera).evade$setRotation(yaw, pitch);
            return;
        }
        Freelook fl = PriviRex.modules.get(Freelook.class);
        if (fl != null && fl.active()) {
            ((CameraInvoker) camera).evade$setRotation(fl.yaw(), fl.pitch());
        } else {
            ((CameraInvoker) camera).evade$setRotation(yaw, pitch);
        }
    }

    /** Move the camera to the detached freecam point and keep it third-person so you see your body. */
    @Inject(method = "method_19321", at = @At("TAIL"))
    private void evade$freecam(class_1937 area, class_1297 focused, boolean thirdPerson, boolean inverse,
                                float tickDelta, CallbackInfo ci) {
        if (PriviRex.modules == null) return;
        Freecam fc = PriviRex.modules.get(Freecam.class);
        if (fc == null || !fc.isEnabled()) return;
        class_4184 self = (class_4184) (Object) this;
        ((CameraAccessor) self).evade$setPos(fc.cameraPos(tickDelta));
        ((CameraInvoker) self).evade$setRotation(fc.yaw(), fc.pitch());
        ((CameraAccessor) self).evade$setThirdPerson(true);
    }

    /** Camera clip: replace the clipped third-person distance when a distance is set. */
    @Inject(method = "method_19318", at = @At("HEAD"), cancellable = true)
    private void evade$cameraClip(float desired, CallbackInfoReturnable<Float> cir) {
        float d = CameraClip.distance();
        if (d > 0f) cir.setReturnValue(d);
    }
}
