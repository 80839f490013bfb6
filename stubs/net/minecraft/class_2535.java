/* Stand-in for Minecraft's ClientConnection (intermediary class_2535): plain state for the Evade mod to run on. */
package net.minecraft;

import io.netty.channel.ChannelFutureListener;
import java.util.ArrayList;
import java.util.List;

/** Records every packet sent, in order; nothing goes over a network. */
public class class_2535 {
    public final List<class_2596<?>> sent = new ArrayList<>();
    private boolean open = true;
    private class_2561 disconnectReason;

    public void method_10743(class_2596<?> packet) { method_52906(packet, null, true); }
    public void method_10752(class_2596<?> packet, ChannelFutureListener listener) { method_52906(packet, listener, true); }
    /** send(packet, listener, flush): the packet joins {@link #sent}. */
    public void method_52906(class_2596<?> packet, ChannelFutureListener listener, boolean flush) { sent.add(packet); }

    public boolean method_10758() { return open; }
    public class_2561 method_10748() { return disconnectReason; }
    /** disconnect(reason): closes; the client records "disconnect <reason>". */
    public void method_10747(class_2561 reason) {
        if (!open) return;
        open = false;
        disconnectReason = reason;
        class_310 mc = class_310.method_1551();
        if (mc != null) mc.actions.add("disconnect " + reason.getString());
    }
}
