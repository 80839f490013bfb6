package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.visuals.Freecam;
import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public abstract class KeyboardInputMixin {

    @Inject(method = "method_3129", at = @At("TAIL"))
    private void evade$freecamInput(CallbackInfo ci) {
        if (PriviRex.modules == null) return;
        Freecam fc = PriviRex.modules.get(Freecam.class);
        if (fc == null || !fc.isEnabled()) return;

        class_744 self = (class_744) (Object) this;
        fc.setInput(self.field_54155);            // hand the input to the camera
        self.field_54155 = class_10185.field_54098;
        ((InputAccessor) self).evade$setMovementVector(class_241.field_1340); // player stays in place
    }
}
