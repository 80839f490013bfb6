/* Stand-in for Minecraft's PlayerMoveC2SPacket (intermediary class_2828): plain state for the Evade mod to run on. */
package net.minecraft;

public abstract class class_2828 implements class_2596<Object> {
    protected final double field_12889, field_12886, field_12884; // x, y, z
    protected final float field_12887, field_12885; // yaw, pitch
    protected final boolean field_29179, field_52335; // onGround, horizontalCollision
    protected final boolean field_29180, field_29181; // changePosition, changeLook

    protected class_2828(double x, double y, double z, float yaw, float pitch, boolean onGround, boolean horizontalCollision,
                         boolean changePosition, boolean changeLook) {
        field_12889 = x; field_12886 = y; field_12884 = z; field_12887 = yaw; field_12885 = pitch;
        field_29179 = onGround; field_52335 = horizontalCollision; field_29180 = changePosition; field_29181 = changeLook;
    }

    public double method_12269(double current) { return field_29180 ? field_12889 : current; }
    public double method_12268(double current) { return field_29180 ? field_12886 : current; }
    public double method_12274(double current) { return field_29180 ? field_12884 : current; }
    public float method_12271(float current) { return field_29181 ? field_12887 : current; }
    public float method_12270(float current) { return field_29181 ? field_12885 : current; }
    public boolean method_12273() { return field_29179; }
    public boolean method_61220() { return field_52335; }
    public boolean method_36171() { return field_29180; }
    public boolean method_36172() { return field_29181; }

    @Override public String toString() {
        return getClass().getSimpleName() + "[" + (field_29180 ? field_12889 + "," + field_12886 + "," + field_12884 + " " : "")
                + (field_29181 ? field_12887 + "/" + field_12885 + " " : "") + "onGround=" + field_29179 + "]";
    }

    /** PositionAndOnGround. */
    public static class class_2829 extends class_2828 {
        public class_2829(double x, double y, double z, boolean onGround, boolean horizontalCollision) {
            super(x, y, z, 0, 0, onGround, horizontalCollision, true, false);
        }
    }
    /** Full. */
    public static class class_2830 extends class_2828 {
        public class_2830(double x, double y, double z, float yaw, float pitch, boolean onGround, boolean horizontalCollision) {
            super(x, y, z, yaw, pitch, onGround, horizontalCollision, true, true);
        }
    }
    /** LookAndOnGround. */
    public static class class_2831 extends class_2828 {
        public class_2831(float yaw, float pitch, boolean onGround, boolean horizontalCollision) {
            super(0, 0, 0, yaw, pitch, onGround, horizontalCollision, false, true);
        }
    }
    /** OnGroundOnly. */
    public static class class_5911 extends class_2828 {
        public class_5911(boolean onGround, boolean horizontalCollision) {
            super(0, 0, 0, 0, 0, onGround, horizontalCollision, false, false);
        }
    }
}
