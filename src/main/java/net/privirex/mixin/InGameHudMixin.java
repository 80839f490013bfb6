package net.privirex.mixin;

import net.privirex.module.visuals.NoRender;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public abstract class InGameHudMixin {

    @Inject(method = "method_31977", at = @At("HEAD"), cancellable = true)
    private void evade$noPumpkin(class_332 ctx, class_2960 texture, float opacity, CallbackInfo ci) {
        if (texture.method_12832().contains("pumpkin") && NoRender.hide(n -> n.pumpkin)) ci.cancel();
    }

    @Inject(method = "method_1735", at = @At("HEAD"), cancellable = true)
    private void evade$noVignette(class_332 ctx, class_1297 entity, CallbackInfo ci) {
        if (NoRender.hide(n -> n.vignette)) ci.cancel();
    }

    @Inject(method = "method_61980", at = @At("HEAD"), cancellable = true)
    private void evade$noNausea(class_332 ctx, float strength, CallbackInfo ci) {
        if (NoRender.hide(n -> n.nausea)) ci.cancel();
    }

    @Inject(method = "method_1746", at = @At("HEAD"), cancellable = true)
    private void evade$noPortal(class_332 ctx, float strength, CallbackInfo ci) {
        if (NoRender.hide(n -> n.nausea)) ci.cancel();
    }
}
