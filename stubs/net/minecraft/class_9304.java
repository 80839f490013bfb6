/* Stand-in for Minecraft's ItemEnchantmentsComponent (intermediary class_9304): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;

    public class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = new LinkedHashMap<>(levels); }
    /** getEnchantments. */
    public Set<class_6880<class_1887>> method_57534() { return levels.keySet(); }
    public int method_57536(class_6880<class_1887> e) { return levels.getOrDefault(e, 0); }
}
