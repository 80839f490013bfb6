/* Stand-in for Minecraft's KeyBinding (intermediary class_304): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 {
    /**
     * Each key keeps a list of every binding made on it, so method_1416 and method_1420 reach all
     * of them; Minecraft instead maps a key to a single binding, the last one created on it.
     */
    private static final Map<class_3675.class_306, List<class_304>> BY_KEY = new HashMap<>();
    private static final List<class_304> ALL = new ArrayList<>();
    private final String translationKey;
    private final class_3675.class_306 boundKey;
    private boolean pressed;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code) {
        this.translationKey = translationKey;
        this.boundKey = type.method_1447(code);
        BY_KEY.computeIfAbsent(boundKey, k -> new ArrayList<>()).add(this);
        ALL.add(this);
    }

    public boolean method_1434() { return pressed; }
    public void method_23481(boolean pressed) { this.pressed = pressed; }
    /** wasPressed: consumes one press. */
    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
    public String method_1428() { return boundKey.method_1441(); }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        for (class_304 b : BY_KEY.getOrDefault(key, List.of())) b.method_23481(pressed);
    }
    public static void method_1420(class_3675.class_306 key) {
        for (class_304 b : BY_KEY.getOrDefault(key, List.of())) b.timesPressed++;
    }
    public static void method_1437() {
        for (class_304 b : ALL) { b.pressed = false; b.timesPressed = 0; }
    }
}
