/* Stand-in for Minecraft's MathHelper (intermediary class_3532): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    /** wrapDegrees: into [-180, 180). */
    public static float method_15393(float deg) {
        float f = deg % 360.0f;
        if (f >= 180.0f) f -= 360.0f;
        if (f < -180.0f) f += 360.0f;
        return f;
    }
}
