/* Stand-in for Minecraft's BowItem (intermediary class_1753): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1793 settings) { super(settings); }

    /** getPullProgress(useTicks): (t^2 + 2t) / 3 of t = ticks / 20, at most 1. */
    public static float method_7722(int useTicks) {
        float f = useTicks / 20f;
        f = (f * f + f * 2f) / 3f;
        return Math.min(f, 1f);
    }
}
