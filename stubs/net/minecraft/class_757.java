/* Stand-in for Minecraft's GameRenderer (intermediary class_757): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_757 {
    private final class_310 field_4015;
    private final class_4184 field_18765 = new class_4184();
    public class_1799 floatingItem; // the totem-style item shown over the screen, null when none
    public int floatingItemTimeLeft;

    public class_757(class_310 client) { this.field_4015 = client; }

    public class_4184 method_19418() { return field_18765; }

    /** getFov: the FOV option (70 when the option does not apply). */
    public float method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        return changingFov ? field_4015.field_1690.method_41808().method_41753().floatValue() : 70f;
    }

    /** tiltViewWhenHurt: rolls the view while the player's hurt time runs. */
    public void method_3198(class_4587 matrices, float tickDelta) {
        class_746 p = field_4015.field_1724;
        if (p == null || p.field_6235 <= 0) return;
        float f = (p.field_6235 - tickDelta) / 10f;
        f = (float) Math.sin(f * f * f * f * Math.PI);
        matrices.method_23760().method_23761().rotateZ((float) Math.toRadians(-f * 14f));
    }

    /** showFloatingItem: the item (a popped totem) shown for 40 ticks. */
    public void method_3189(class_1799 stack) {
        floatingItem = stack;
        floatingItemTimeLeft = 40;
    }
}
