package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.movement.HighJump;
import net.privirex.module.movement.Spider;
import net.minecraft.class_1309;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * High Jump (boosts jump velocity) and Spider (climbing when pressed against a
 * wall). Both apply only to the local player.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "method_6106()F", at = @At("RETURN"), cancellable = true)
    private void evade$highJump(CallbackInfoReturnable<Float> cir) {
        if ((Object) this != class_310.method_1551().field_1724 || PriviRex.modules == null) return;
        HighJump hj = PriviRex.modules.get(HighJump.class);
        if (hj != null && hj.isEnabled()) cir.setReturnValue(cir.getReturnValue() * hj.multiplier());
    }

    @Inject(method = "method_6101", at = @At("RETURN"), cancellable = true)
    private void evade$spider(CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this != class_310.method_1551().field_1724 || PriviRex.modules == null) return;
        Spider sp = PriviRex.modules.get(Spider.class);
        if (sp != null && sp.isEnabled() && class_310.method_1551().field_1724.field_5976) {
            cir.setReturnValue(true);
        }
    }
}
