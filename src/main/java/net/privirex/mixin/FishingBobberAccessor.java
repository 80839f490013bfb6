package net.privirex.mixin;

import net.minecraft.class_1536;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Read access to the fishing bobber's caught-fish flag for bite detection. */
@Mixin(class_1536.class)
public interface FishingBobberAccessor {
    @Accessor("field_23232")
    boolean evade$caughtFish();
}
