/* Stand-in for Minecraft's Item (intermediary class_1792): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class class_1792 {
    final int maxCount, maxDamage;
    final Map<class_9331<?>, Object> components;
    private final float miningSpeed;
    private final Predicate<class_2680> effectiveOn;

    public class_1792(class_1793 settings) {
        maxCount = settings.maxCount;
        maxDamage = settings.maxDamage;
        components = settings.components;
        miningSpeed = settings.miningSpeed;
        effectiveOn = settings.effectiveOn;
    }

    public class_1799 method_7854() { return new class_1799(this); }
    public int method_7882() { return maxCount; }
    public int method_7841() { return maxDamage; }
    /** getName: the registry id's path in words ("ender_pearl" -> "Ender Pearl"). */
    public class_2561 method_7848() {
        StringBuilder sb = new StringBuilder();
        for (String w : class_7923.field_41178.method_10221(this).method_12832().split("_"))
            if (!w.isEmpty()) sb.append(sb.isEmpty() ? "" : " ").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        return class_2561.method_43470(sb.toString());
    }
    /** Mining speed against a state: the tool's speed where it is effective, else 1. */
    public float method_7865(class_1799 stack, class_2680 state) { return effectiveOn.test(state) ? miningSpeed : 1f; }

    @Override public String toString() { return class_7923.field_41178.method_10221(this).toString(); }

    /** Item.Settings. */
    public static class class_1793 {
        int maxCount = 64, maxDamage;
        final Map<class_9331<?>, Object> components = new HashMap<>();
        float miningSpeed = 1f;
        Predicate<class_2680> effectiveOn = s -> false;

        public class_1793 method_7889(int max) { maxCount = max; return this; }
        public class_1793 method_7895(int damage) { maxDamage = damage; maxCount = 1; return this; }
        public class_1793 method_19265(class_4174 food) { return method_57349(class_9334.field_50075, food); }
        public <T> class_1793 method_57349(class_9331<T> type, T value) { components.put(type, value); return this; }
        /** A tool's mining speed on the states it is made for. */
        public class_1793 tool(float speed, Predicate<class_2680> on) { miningSpeed = speed; effectiveOn = on; return this; }
    }
}
