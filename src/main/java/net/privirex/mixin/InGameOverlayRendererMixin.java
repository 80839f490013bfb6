package net.privirex.mixin;

import net.privirex.module.visuals.NoRender;
import net.minecraft.class_1058;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4603;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4603.class)
public abstract class InGameOverlayRendererMixin {

    @Inject(method = "method_23070", at = @At("HEAD"), cancellable = true)
    private static void evade$noFire(class_4587 matrices, class_4597 consumers,
                                     class_1058 sprite, CallbackInfo ci) {
        if (NoRender.hide(n -> n.fire)) ci.cancel();
    }
}
