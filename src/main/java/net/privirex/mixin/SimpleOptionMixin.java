package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.mods.Fullbright;
import net.minecraft.class_310;
import net.minecraft.class_7172;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fullbright — when enabled, the gamma option reports the module's gamma
 * instead of the user's slider value.
 */
@Mixin(class_7172.class)
public abstract class SimpleOptionMixin {

    @Inject(method = "method_41753", at = @At("HEAD"), cancellable = true)
    private void evade$gamma(CallbackInfoReturnable<Object> cir) {
        if (PriviRex.modules == null) return;
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1690 == null) return;
        if ((Object) this != mc.field_1690.method_42473()) return; // not the gamma option
        Fullbright fb = PriviRex.modules.get(Fullbright.class);
        if (fb != null && fb.isEnabled()) cir.setReturnValue(fb.gamma());
    }
}
