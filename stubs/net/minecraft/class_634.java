/* Stand-in for Minecraft's ClientPlayNetworkHandler (intermediary class_634): plain state for the Evade mod to run on. */
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** Sends through its connection; the packet handlers apply a received packet to the plain state. */
public class class_634 {
    private final class_310 client;
    private final class_2535 connection;
    public final Map<UUID, class_640> field_3693 = new LinkedHashMap<>(); // player list by UUID

    public class_634(class_310 client, class_2535 connection) { this.client = client; this.connection = connection; }

    public class_2535 method_48296() { return connection; }
    public void method_52787(class_2596<?> packet) {
        connection.method_10743(packet);
        // The server's answer to starting an elytra flight, where the mod reads it back.
        if (packet instanceof class_2848 c && c.method_12365() == class_2848.class_2849.field_12982 && client.field_1724 != null
                && c.entityId() == client.field_1724.method_5628() && !client.field_1724.method_24828()
                && client.field_1724.method_6118(class_1304.field_6174).method_31574(class_1802.field_8833))
            client.field_1724.gliding = true;
    }
    /** sendChatMessage: a chat packet through the connection. */
    public void method_45729(String message) { method_52787(new class_7472(message)); }
    /** sendChatCommand: a command packet (the command without its slash) through the connection. */
    public void method_45730(String command) { method_52787(new class_7640(command)); }

    public class_640 method_2871(UUID id) { return field_3693.get(id); }
    public Collection<class_640> method_2880() { return field_3693.values(); }
    /** Lists a player (as the server's player-list packet does). */
    public class_640 addPlayer(GameProfile profile, int latency) {
        class_640 e = new class_640(profile, latency);
        field_3693.put(profile.id(), e);
        return e;
    }

    /** onEntityVelocityUpdate: sets the entity's velocity. */
    public void method_11132(class_2743 packet) {
        class_1297 e = client.field_1687 == null ? null : client.field_1687.method_8469(packet.method_11818());
        if (e != null) e.method_18799(packet.method_73292());
    }
    /** onExplosion: adds the player's knockback to its velocity. */
    public void method_11124(class_2664 packet) {
        if (client.field_1724 != null) packet.comp_2884().ifPresent(k -> client.field_1724.method_18799(client.field_1724.method_18798().method_1019(k)));
    }
    /** onEntityStatus: status 35 is a totem pop (the totem held is used up, health 1). */
    public void method_11148(class_2663 packet) {
        class_1297 e = client.field_1687 == null ? null : packet.method_11469(client.field_1687);
        if (e instanceof class_1309 living && packet.method_11470() == 35) {
            class_1799 totem = living.method_6079().method_31574(class_1802.field_8288) ? living.method_6079() : living.method_6047();
            if (totem.method_31574(class_1802.field_8288)) totem.method_7934(1);
            living.method_6033(1f);
        }
    }
    /** onWorldTimeUpdate: world time and time of day. */
    public void method_11079(class_2761 packet) {
        if (client.field_1687 != null) {
            client.field_1687.time = packet.comp_3285();
            client.field_1687.method_8435(packet.comp_3286());
        }
    }
}
