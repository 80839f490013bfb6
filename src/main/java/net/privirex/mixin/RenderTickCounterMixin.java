package net.privirex.mixin;

import it.unimi.dsi.fastutil.floats.FloatUnaryOperator;

import net.privirex.PriviRex;
import net.privirex.module.movement.Timer;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Timer. The tick length returned by the speed function is divided by the
 * module's speed, so the client ticks faster for the same real time.
 */
@Mixin(class_9779.class_9781.class)
public abstract class RenderTickCounterMixin {

    @Redirect(method = "method_60639(J)I",
            at = @At(value = "INVOKE",
                    target = "Lit/unimi/dsi/fastutil/floats/FloatUnaryOperator;apply(F)F"))
    private float evade$timer(FloatUnaryOperator op, float tickTime) {
        float ms = op.apply(tickTime);
        if (PriviRex.modules == null) return ms;
        Timer t = PriviRex.modules.get(Timer.class);
        return (t != null && t.isEnabled()) ? ms / t.speed() : ms;
    }
}
