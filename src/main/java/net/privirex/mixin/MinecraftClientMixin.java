package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.visuals.ESP;
import net.minecraft.class_1297;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * ESP glow: entities picked by the ESP module are reported as glowing.
 */
@Mixin(class_310.class)
public abstract class MinecraftClientMixin {

    @Inject(method = "method_27022", at = @At("HEAD"), cancellable = true)
    private void evade$glow(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        if (PriviRex.modules == null) return;
        ESP esp = PriviRex.modules.get(ESP.class);
        if (esp != null && esp.glows(entity)) {
            cir.setReturnValue(true);
        }
    }

}
