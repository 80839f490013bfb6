package net.privirex.mixin;

import net.privirex.PriviRex;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_636.class)
public abstract class ClientPlayerInteractionManagerMixin {
    @Inject(method = "method_2918", at = @At("HEAD"))
    private void evade$onAttack(class_1657 player, class_1297 target, CallbackInfo ci) {
        if (PriviRex.modules != null) PriviRex.modules.onAttack(target);
    }
}
