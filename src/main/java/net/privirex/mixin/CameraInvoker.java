package net.privirex.mixin;

import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Rotation setter for {@link net.privirex.module.mods.Freelook} and Freecam. */
@Mixin(class_4184.class)
public interface CameraInvoker {
    @Invoker("method_19325")
    void evade$setRotation(float yaw, float pitch);
}
