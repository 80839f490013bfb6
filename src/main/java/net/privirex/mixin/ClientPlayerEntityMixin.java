package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.movement.NoSlow;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {
    @Redirect(method = "method_67270", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_6115()Z"))
    private boolean evade$noSlow(class_746 self) {
        NoSlow ns = PriviRex.modules == null ? null : PriviRex.modules.get(NoSlow.class);
        if (ns != null && ns.isEnabled() && ns.items.get()) return false;
        return self.method_6115();
    }

    @Redirect(method = "method_75409", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_746;method_6115()Z"))
    private boolean evade$keepSprint(class_746 self) {
        NoSlow ns = PriviRex.modules == null ? null : PriviRex.modules.get(NoSlow.class);
        if (ns != null && ns.isEnabled() && ns.sprint.get()) return false;
        return self.method_6115();
    }
}
