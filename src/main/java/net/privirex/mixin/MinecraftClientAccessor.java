package net.privirex.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_310.class)
public interface MinecraftClientAccessor {

    /** Performs a left-click attack. */
    @Invoker("method_1536")
    boolean evade$doAttack();

    /** Uses the held item (right-click). */
    @Invoker("method_1583")
    void evade$doItemUse();
}
