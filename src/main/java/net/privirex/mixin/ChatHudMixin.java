package net.privirex.mixin;

import java.util.List;

import net.privirex.module.misc.BetterChat;
import net.minecraft.class_2561;
import net.minecraft.class_303;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_338.class)
public abstract class ChatHudMixin {
    @Shadow
    @Final
    private List<class_303> field_2061;

    @Shadow
    private void method_44813() {}

    @ModifyVariable(method = "method_44811(Lnet/minecraft/class_2561;Lnet/minecraft/class_7469;Lnet/minecraft/class_7591;)V",
            at = @At("HEAD"), argsOnly = true)
    private class_2561 evade$betterChat(class_2561 message) {
        BetterChat bc = BetterChat.active();
        if (bc == null) return message;
        // Collapse repeats: drop the previous line before the decorated message is added.
        if (bc.repeatsLast(message) && !field_2061.isEmpty()) {
            field_2061.removeFirst();
            method_44813();
        }
        return bc.decorate(message);
    }
}
