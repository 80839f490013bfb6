/* Stand-in for Minecraft's ClientCommandC2SPacket (intermediary class_2848): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2848 implements class_2596<Object> {
    private final int entityId;
    private final class_2849 mode;
    private final int mountJumpHeight;

    public class_2848(class_1297 entity, class_2849 mode) { this(entity, mode, 0); }
    public class_2848(class_1297 entity, class_2849 mode, int mountJumpHeight) {
        this.entityId = entity.method_5628(); this.mode = mode; this.mountJumpHeight = mountJumpHeight;
    }

    public int entityId() { return entityId; }
    public class_2849 method_12365() { return mode; }
    public int method_12366() { return mountJumpHeight; }
    @Override public String toString() { return "ClientCommandC2SPacket[" + mode + "]"; }

    public enum class_2849 {
        field_12986("STOP_SLEEPING"), field_12981("START_SPRINTING"), field_12985("STOP_SPRINTING"),
        field_12987("START_RIDING_JUMP"), field_12980("STOP_RIDING_JUMP"), field_12988("OPEN_INVENTORY"),
        field_12982("START_FALL_FLYING");

        private final String label;
        class_2849(String label) { this.label = label; }
        @Override public String toString() { return label; }
    }
}
