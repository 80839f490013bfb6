/* Stand-in for Minecraft's Entity (intermediary class_1297): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds an entity's position, last-tick position, rotation, velocity, box and flags as plain
 * fields, with no ticking, movement physics or world checks. Unlike the game's Entity, sneaking,
 * sprinting, fire, water, lava and invisibility are public fields rather than tracked data.
 * Playing a sound only appends it to sounds, and nothing is heard. Teammates are entities with
 * equal team strings, and the team color is a plain field instead of coming from scoreboard teams.
 * The spectator check gives false, and removal only stores the reason.
 */
public class class_1297 {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    protected class_1937 world;
    private int id = NEXT_ID.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected String name = "Entity";
    private double x, y, z;
    /** Last tick's position (lastX/lastY/lastZ). */
    public double field_6014, field_6036, field_5969;
    private class_243 velocity = class_243.field_1353;
    private float yaw, pitch, headYaw, bodyYaw;
    protected float width = 0.6f, height = 1.8f, eyeHeight = 1.62f;
    private class_238 box;
    private boolean onGround;
    public boolean field_5976; // horizontalCollision
    public double field_6017; // fallDistance
    private class_5529 removed;
    // Plain flags a test or module sets directly.
    public boolean sneaking, sprinting, invisible, onFire, touchingWater, inLava, submergedInWater;
    public class_1297 vehicle;
    public String team;
    public int teamColor = 0xFFFFFF;
    /** Sounds this entity played (playSound), in order. */
    public final List<class_3414> sounds = new ArrayList<>();

    public class_1297(class_1937 world) {
        this.world = world;
        method_5814(0, 0, 0);
    }

    public int method_5628() { return id; }
    public void method_5838(int id) { this.id = id; }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1937 method_73183() { return world; }
    public void method_5866(class_1937 world) { this.world = world; }

    public class_243 method_73189() { return new class_243(x, y, z); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public void method_5814(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
        box = new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }
    public void method_33574(class_243 pos) { method_5814(pos.field_1352, pos.field_1351, pos.field_1350); }
    /** refreshPositionAndAngles: position (also as last tick's) and rotation. */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        field_6014 = x; field_6036 = y; field_5969 = z;
        this.yaw = yaw; this.pitch = pitch;
    }
    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }
    public int method_31478() { return (int) Math.floor(y); }
    public class_1923 method_31476() { return new class_1923(((int) Math.floor(x)) >> 4, ((int) Math.floor(z)) >> 4); }
    public class_243 method_30950(float delta) {
        return new class_243(field_6014 + (x - field_6014) * delta, field_6036 + (y - field_6036) * delta,
                field_5969 + (z - field_5969) * delta);
    }

    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_18800(double vx, double vy, double vz) { velocity = new class_243(vx, vy, vz); }

    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public float method_5791() { return headYaw; }
    public void method_5847(float headYaw) { this.headYaw = headYaw; }
    public float method_73188() { return bodyYaw; }
    public void method_5636(float bodyYaw) { this.bodyYaw = bodyYaw; }
    /** changeLookDirection: mouse deltas turn the view 0.15 degrees per unit, pitch kept in -90..90. */
    public void method_5872(double dx, double dy) {
        yaw += (float) dx * 0.15f;
        pitch = Math.max(-90f, Math.min(90f, pitch + (float) dy * 0.15f));
    }
    /** Rotation vector: yaw 0 looks to +Z, yaw 90 to -X, positive pitch looks down. */
    public class_243 method_5828(float delta) { return rotationVector(pitch, yaw); }
    public static class_243 rotationVector(float pitch, float yaw) {
        double f = Math.toRadians(pitch), g = Math.toRadians(-yaw);
        return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
    }
    public class_2350 method_5735() {
        return switch (Math.floorMod((int) Math.floor(yaw / 90.0 + 0.5), 4)) {
            case 0 -> class_2350.field_11035;
            case 1 -> class_2350.field_11039;
            case 2 -> class_2350.field_11043;
            default -> class_2350.field_11034;
        };
    }

    /** Sets width, height and eye height and rebuilds the box. */
    protected void dimensions(float w, float h, float eye) {
        width = w; height = h; eyeHeight = eye;
        method_5814(x, y, z);
    }
    public class_238 method_5829() { return box; }
    public void method_18382(class_238 box) { this.box = box; }
    public float method_17682() { return height; }
    public float method_17681() { return width; }
    public float method_5751() { return eyeHeight; }
    public class_243 method_33571() { return new class_243(x, y + eyeHeight, z); }
    public class_243 method_5836(float delta) { return method_30950(delta).method_1031(0, eyeHeight, 0); }
    public float method_5871() { return 0f; }

    public double method_5858(class_1297 e) { return method_5707(e.method_73189()); }
    public double method_5707(class_243 p) {
        double dx = x - p.field_1352, dy = y - p.field_1351, dz = z - p.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }
    public float method_5739(class_1297 e) { return (float) Math.sqrt(method_5858(e)); }

    public boolean method_24828() { return onGround; }
    public void method_24830(boolean onGround) { this.onGround = onGround; }
    public boolean method_5805() { return removed == null; }
    public boolean method_31481() { return removed != null; }
    public class_5529 method_35049() { return removed; }
    public void method_31745(class_5529 reason) { removed = reason; }
    public void method_5650(class_5529 reason) { method_31745(reason); }

    public boolean method_7325() { return false; }
    public boolean method_5767() { return invisible; }
    public boolean method_5715() { return sneaking; }
    public boolean method_5624() { return sprinting; }
    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }
    public boolean method_5799() { return touchingWater; }
    public boolean method_5869() { return submergedInWater; }
    public boolean method_5771() { return inLava; }
    public boolean method_5809() { return onFire; }
    public boolean method_5765() { return vehicle != null; }
    public boolean method_5722(class_1297 other) { return team != null && other != null && team.equals(other.team); }
    public int method_22861() { return teamColor; }
    /** interact (a player's use on this entity): nothing by default. */
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public void method_5783(class_3414 sound, float volume, float pitch) { sounds.add(sound); }

    public enum class_5529 { field_26998, field_26999, field_27000, field_27001, field_27002 }
}
