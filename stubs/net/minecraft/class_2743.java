/* Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (intermediary class_2743): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2743 implements class_2596<Object> {
    private final int entityId;
    private final class_243 velocity;

    public class_2743(int entityId, class_243 velocity) { this.entityId = entityId; this.velocity = velocity; }

    public int method_11818() { return entityId; }
    public class_243 method_73292() { return velocity; }
}
