/* Stand-in for Fabric API's ClientReceiveMessageEvents; the stand-in game fires them when a game or chat
   message arrives (Main.receiveGame / Main.receiveChat). Signed-message data and message-type parameters
   are not modelled: they arrive as null. */
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

public final class ClientReceiveMessageEvents {
    private ClientReceiveMessageEvents() {}

    public static final Event<Game> GAME = new Event<>(ls -> (message, overlay) -> {
        for (Game l : ls) l.onReceiveGameMessage(message, overlay);
    });

    public static final Event<Chat> CHAT = new Event<>(ls -> (message, signed, sender, params, time) -> {
        for (Chat l : ls) l.onReceiveChatMessage(message, signed, sender, params, time);
    });

    @FunctionalInterface
    public interface Game {
        void onReceiveGameMessage(class_2561 message, boolean overlay);
    }

    @FunctionalInterface
    public interface Chat {
        void onReceiveChatMessage(class_2561 message, Object signedMessage, GameProfile sender, Object params, Instant receptionTimestamp);
    }
}
