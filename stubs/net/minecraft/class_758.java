/* Stand-in for Minecraft's fog renderer (intermediary class_758; the name of its method is a guess): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_758 {
    /** applyFog: the distance fog of a frame, which thickens over the last tenth of the view distance (4 to 64 blocks). */
    public static class_9958 method_3211(class_4184 camera, float viewDistance) {
        return new class_9958(viewDistance - Math.clamp(viewDistance / 10, 4f, 64f), viewDistance);
    }
}
