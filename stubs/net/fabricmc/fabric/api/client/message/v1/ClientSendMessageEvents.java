/* Stand-in for Fabric API's ClientSendMessageEvents; the stand-in game asks ALLOW_CHAT before it sends a
   typed chat line (any listener returning false stops the line). */
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;

public final class ClientSendMessageEvents {
    private ClientSendMessageEvents() {}

    public static final Event<AllowChat> ALLOW_CHAT = new Event<>(ls -> message -> {
        for (AllowChat l : ls) if (!l.allowSendChatMessage(message)) return false;
        return true;
    });

    @FunctionalInterface
    public interface AllowChat {
        boolean allowSendChatMessage(String message);
    }
}
