package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.movement.Jesus;
import net.minecraft.class_1922;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3726;
import net.minecraft.class_3727;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2404.class)
public abstract class FluidBlockMixin {
    @Inject(method = "method_9549", at = @At("HEAD"), cancellable = true)
    private void evade$jesus(class_2680 state, class_1922 world, class_2338 pos, class_3726 ctx,
                             CallbackInfoReturnable<class_265> cir) {
        if (PriviRex.modules == null || !(ctx instanceof class_3727 esc)) return;
        class_746 player = class_310.method_1551().field_1724;
        if (player == null || esc.method_32480() != player) return;
        Jesus j = PriviRex.modules.get(Jesus.class);
        if (j == null || !j.isEnabled() || player.method_5715() || player.method_5799()
                || player.method_5771()) return;
        // Treat the liquid's top as a solid block so we walk on it.
        if (player.method_23318() >= pos.method_10264() + 1 - 0.001
                && world.method_8316(pos.method_10084()).method_15769())
            cir.setReturnValue(class_259.method_1077());
    }
}
