package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.visuals.NoFog;
import net.minecraft.class_4184;
import net.minecraft.class_758;
import net.minecraft.class_9958;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_758.class)
public abstract class FogRendererMixin {
    /** NoFog: the distance fog starts and ends beyond any render distance. */
    @Inject(method = "method_3211", at = @At("HEAD"), cancellable = true)
    private static void evade$noFog(class_4184 camera, float viewDistance, CallbackInfoReturnable<class_9958> cir) {
        if (PriviRex.modules == null) return;
        NoFog m = PriviRex.modules.get(NoFog.class);
        if (m != null && m.isEnabled()) cir.setReturnValue(new class_9958(Float.MAX_VALUE, Float.MAX_VALUE));
    }
}
