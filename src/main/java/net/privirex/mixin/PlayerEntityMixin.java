package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.combat.Reach;
import net.privirex.module.movement.SafeWalk;
import net.privirex.module.movement.Scaffold;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reach (entity and block interaction range) and SafeWalk (stay on block
 * edges). Both patch only the local player.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin {

    // === Reach — never lowers the vanilla range, only raises it.
    @Inject(method = "method_55755", at = @At("RETURN"), cancellable = true)
    private void evade$entityReach(CallbackInfoReturnable<Double> cir) {
        Reach r = reach();
        if (r != null) cir.setReturnValue(Math.max(cir.getReturnValue(), r.entityRange()));
    }

    @Inject(method = "method_55754", at = @At("RETURN"), cancellable = true)
    private void evade$blockReach(CallbackInfoReturnable<Double> cir) {
        Reach r = reach();
        if (r != null && r.blockRangeEnabled()) {
            cir.setReturnValue(Math.max(cir.getReturnValue(), r.blockRange()));
        }
    }

    private Reach reach() {
        if ((Object) this != class_310.method_1551().field_1724
                || PriviRex.modules == null) return null;
        Reach r = PriviRex.modules.get(Reach.class);
        return (r != null && r.isEnabled()) ? r : null;
    }

    /** Used by both SafeWalk (always) and Scaffold (when its safe-walk flag is set). */
    @Inject(method = "method_21825", at = @At("HEAD"), cancellable = true)
    private void evade$safeWalk(CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this != class_310.method_1551().field_1724
                || PriviRex.modules == null) return;
        SafeWalk sw = PriviRex.modules.get(SafeWalk.class);
        Scaffold sc = PriviRex.modules.get(Scaffold.class);
        if ((sw != null && sw.isEnabled())
                || (sc != null && sc.isEnabled() && sc.safeWalk())) {
            cir.setReturnValue(true);
        }
    }
}
