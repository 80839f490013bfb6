package net.privirex.mixin;

import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_636.class)
public interface InteractionManagerAccessor {

    @Accessor("field_3715")
    float evade$getBreakingProgress();

    @Accessor("field_3715")
    void evade$setBreakingProgress(float progress);

    @Accessor("field_3716")
    void evade$setBlockBreakingCooldown(int cooldown);
}
