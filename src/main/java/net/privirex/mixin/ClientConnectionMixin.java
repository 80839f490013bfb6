package net.privirex.mixin;

import io.netty.channel.ChannelFutureListener;

import net.privirex.PriviRex;
import net.privirex.util.PacketHooks;
import net.minecraft.class_2535;
import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2535.class)
public abstract class ClientConnectionMixin {
    @Unique
    private static final boolean DEBUG_PACKETS = System.getenv("EVADE_DEBUG_PACKETS") != null;

    /**
     * Outbound packets on the client's own play connection are passed to the modules, which
     * may cancel them. The bypass flag lets re-sends skip this filter.
     */
    @Inject(method = "method_52906(Lnet/minecraft/class_2596;Lio/netty/channel/ChannelFutureListener;Z)V",
            at = @At("HEAD"), cancellable = true)
    private void evade$onSend(class_2596<?> packet, ChannelFutureListener listener, boolean flush, CallbackInfo ci) {
        if (DEBUG_PACKETS)
            PriviRex.LOG.info("[packets] {} send {} on {}", hashCode(), packet.getClass().getSimpleName(),
                    Thread.currentThread().getName());
        if (PriviRex.modules == null || PacketHooks.bypassing()) return;
        class_634 nh = class_310.method_1551().method_1562();
        if (nh == null || (Object) this != nh.method_48296()) return; // own play connection only
        if (PriviRex.modules.onSendPacket(packet)) ci.cancel();
    }
}
