/* Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): plain state for the Evade mod to run on. */
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

public class class_746 extends class_742 {
    public final class_310 field_3937; // client
    public class_634 field_3944; // networkHandler (null: the client's current one)
    public class_744 field_3913 = new class_744(); // input
    // What the last movement packet told the server.
    private double lastX, lastY, lastZ;
    private float lastYaw, lastPitch;
    private boolean lastOnGround, lastCollision, sentOnce;

    public class_746(class_310 client, class_638 world) {
        this(client, world, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
    }
    public class_746(class_310 client, class_638 world, GameProfile profile) {
        super(world, profile);
        this.field_3937 = client;
    }

    public class_634 networkHandler() { return field_3944 != null ? field_3944 : field_3937.method_1562(); }

    /** Player tick as the game loop runs it: state step, then movement step (which sends the move packet). */
    public void method_5773() {
        method_75409();
        method_67270();
    }

    /** State step: sprinting stops while an item is used; item use, effects, cooldowns, attack charge and hurt time tick. */
    public void method_75409() {
        if (this.method_6115() && method_5624()) method_5728(false);
        tickItemUse();
        tickEffects();
        method_7357().method_7903();
        field_6273++;
        if (field_6235 > 0) field_6235--;
        field_6252 = false;
    }

    /** Movement step: last position saved, then position += velocity (horizontal 0.2x while using an item). */
    public void method_67270() {
        field_6014 = method_23317(); field_6036 = method_23318(); field_5969 = method_23321();
        class_243 v = method_18798();
        double f = this.method_6115() ? 0.2 : 1.0;
        double dx = v.field_1352 * f, dz = v.field_1350 * f;
        if (method_24828() && method_21825() && dropsBelow(dx, dz)) { dx = 0; dz = 0; }
        method_5814(method_23317() + dx, method_23318() + v.field_1351, method_23321() + dz);
        sendMovementPackets();
    }

    private boolean dropsBelow(double dx, double dz) {
        if (world == null || (dx == 0 && dz == 0)) return false;
        return world.method_8320(class_2338.method_49637(method_23317() + dx, method_23318() - 0.5, method_23321() + dz)).method_26215();
    }

    /** Movement packet for what changed since the last one: position, rotation, or only the ground flags. */
    public void sendMovementPackets() {
        class_634 nh = networkHandler();
        if (nh == null) return;
        double x = method_23317(), y = method_23318(), z = method_23321();
        float yaw = method_36454(), pitch = method_36455();
        boolean ground = method_24828(), coll = field_5976;
        double dx = x - lastX, dy = y - lastY, dz = z - lastZ;
        boolean moved = !sentOnce || dx * dx + dy * dy + dz * dz > 4.0E-8;
        boolean turned = !sentOnce || yaw != lastYaw || pitch != lastPitch;
        if (moved && turned) nh.method_52787(new class_2828.class_2830(x, y, z, yaw, pitch, ground, coll));
        else if (moved) nh.method_52787(new class_2828.class_2829(x, y, z, ground, coll));
        else if (turned) nh.method_52787(new class_2828.class_2831(yaw, pitch, ground, coll));
        else if (ground != lastOnGround || coll != lastCollision) nh.method_52787(new class_2828.class_5911(ground, coll));
        if (moved) { lastX = x; lastY = y; lastZ = z; }
        if (turned) { lastYaw = yaw; lastPitch = pitch; }
        lastOnGround = ground; lastCollision = coll; sentOnce = true;
    }

    /** closeHandledScreen: back to the player's own screen handler. */
    public void method_7346() { field_7512 = field_7498; }
    /** requestRespawn: full health again; recorded as a client action. */
    public void method_7331() {
        method_6033(method_6063());
        field_3937.actions.add("respawn");
    }
}
