/* Stand-in for Minecraft's Camera (intermediary class_4184): plain state for the Evade mod to run on. */
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
    private class_243 field_18712 = class_243.field_1353; // position
    private float field_18717, field_18718; // pitch, yaw
    private final Quaternionf field_21518 = new Quaternionf(); // rotation
    private boolean field_18719; // third person
    private class_1297 field_18711; // focused entity

    /** update: follows the focused entity's rotation and eye position; third person backs off by the clipped distance. */
    public void method_19321(class_1937 area, class_1297 focused, boolean thirdPerson, boolean inverse, float tickDelta) {
        this.field_18711 = focused;
        this.field_18719 = thirdPerson;
        method_19325(focused.method_36454(), focused.method_36455());
        method_19322(focused.method_5836(tickDelta));
        if (thirdPerson) {
            if (inverse) method_19325(field_18718 + 180f, -field_18717);
            float d = method_19318(4.0f);
            method_19322(field_18712.method_1020(class_243.method_1030(field_18717, field_18718).method_1021(d)));
        }
    }

    protected void method_19325(float yaw, float pitch) {
        this.field_18717 = pitch;
        this.field_18718 = yaw;
        field_21518.rotationYXZ((float) Math.PI - yaw * ((float) Math.PI / 180f), -pitch * ((float) Math.PI / 180f), 0f);
    }

    protected void method_19322(class_243 pos) { this.field_18712 = pos; }

    /** clipToSpace: nothing blocks the camera here, so the desired distance stands. */
    private float method_19318(float desired) { return desired; }

    public class_243 method_71156() { return field_18712; }
    public float method_19329() { return field_18717; }
    public float method_19330() { return field_18718; }
    public Quaternionf method_23767() { return field_21518; }
}
