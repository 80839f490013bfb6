package net.privirex.mixin;

import net.privirex.PriviRex;
import net.privirex.module.combat.Velocity;
import net.privirex.module.misc.Notifier;
import net.privirex.module.mods.TimeChanger;
import net.minecraft.class_243;
import net.minecraft.class_2663;
import net.minecraft.class_2664;
import net.minecraft.class_2743;
import net.minecraft.class_2761;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    /** The player's velocity before a knockback or explosion packet, handed to the Velocity filter. */
    @Unique private class_243 evade$before;

    @Inject(method = "method_11132", at = @At("HEAD"))
    private void evade$velHead(class_2743 packet, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        if (!mc.method_18854()) return; // the network thread only hands the packet on
        evade$before = mc.field_1724 != null
                && packet.method_11818() == mc.field_1724.method_5628() ? mc.field_1724.method_18798() : null;
    }

    @Inject(method = "method_11132", at = @At("TAIL"))
    private void evade$velTail(class_2743 packet, CallbackInfo ci) {
        if (evade$before != null) evade$apply();
    }

    @Inject(method = "method_11124", at = @At("HEAD"))
    private void evade$expHead(class_2664 packet, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        if (!mc.method_18854()) return;
        evade$before = mc.field_1724 != null ? mc.field_1724.method_18798() : null;
    }

    @Inject(method = "method_11124", at = @At("TAIL"))
    private void evade$expTail(class_2664 packet, CallbackInfo ci) {
        if (evade$before != null) evade$apply();
    }

    @Unique
    private void evade$apply() {
        Velocity v = PriviRex.modules == null ? null : PriviRex.modules.get(Velocity.class);
        class_310 mc = class_310.method_1551();
        if (v != null && v.isEnabled())
            mc.field_1724.method_18799(v.filter(evade$before, mc.field_1724.method_18798()));
        evade$before = null;
    }

    @Inject(method = "method_11148", at = @At("TAIL"))
    private void evade$pop(class_2663 packet, CallbackInfo ci) {
        class_310 mc = class_310.method_1551();
        if (packet.method_11470() != 35 || mc.field_1687 == null || !mc.method_18854()) return;
        Notifier.onPop(packet.method_11469(mc.field_1687));
    }

    @Inject(method = "method_11079", at = @At("TAIL"))
    private void evade$keepTime(class_2761 packet, CallbackInfo ci) {
        if (PriviRex.modules == null || !class_310.method_1551().method_18854()) return;
        TimeChanger tc = PriviRex.modules.get(TimeChanger.class);
        if (tc != null && tc.isEnabled()) tc.apply(); // hold our time against server time updates
    }
}
