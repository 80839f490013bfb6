package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.combat.Hitbox;
import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin {
    /** Hitbox expansion: a client-side-only tweak to the targeting margin. */
    @Inject(method = "method_5871", at = @At("RETURN"), cancellable = true)
    private void evade$hitbox(CallbackInfoReturnable<Float> cir) {
        class_1297 self = (class_1297) (Object) this;
        if (PriviRex.modules == null || !self.method_73183().method_8608()) return;
        Hitbox hitbox = PriviRex.modules.get(Hitbox.class);
        if (hitbox != null && hitbox.isEnabled() && hitbox.applies(self))
            cir.setReturnValue(cir.getReturnValue() + hitbox.expansion());
    }
}
