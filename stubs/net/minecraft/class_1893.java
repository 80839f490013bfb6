/* Stand-in for Minecraft's Enchantments (intermediary class_1893): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1893 {
    private class_1893() {}
    private static final Map<class_5321<class_1887>, class_6880<class_1887>> ENTRIES = new HashMap<>();

    public static final class_5321<class_1887> field_9101 = key("mending");

    private static class_5321<class_1887> key(String id) {
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("enchantment")), class_2960.method_60656(id));
    }
    /** The registry entry of an enchantment key (what a stack's enchantments component holds). */
    public static class_6880<class_1887> entry(class_5321<class_1887> key) {
        return ENTRIES.computeIfAbsent(key, k -> new class_6880<>(k, new class_1887(k.method_29177().method_12832())));
    }
}
