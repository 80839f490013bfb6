/* Stand-in for Minecraft's ItemCooldownManager (intermediary class_1796): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Cooldowns by group (an item's id), as start and end ticks of this manager's tick counter. */
public class class_1796 {
    private final Map<class_2960, class_1797> field_8024 = new LinkedHashMap<>(); // entries
    private int field_8025; // tick

    /** getGroup: the item's registry id. */
    public class_2960 method_62836(class_1799 stack) { return class_7923.field_41178.method_10221(stack.method_7909()); }
    public boolean method_7904(class_1799 stack) { return method_7905(stack, 0f) > 0f; }
    /** getCooldownProgress: the share of the cooldown still left. */
    public float method_7905(class_1799 stack, float tickDelta) {
        class_1797 e = field_8024.get(method_62836(stack));
        if (e == null) return 0f;
        float left = e.comp_3102() - (field_8025 + tickDelta);
        return left <= 0 ? 0f : Math.min(1f, left / Math.max(1, e.comp_3102() - e.comp_3101()));
    }
    public void method_62835(class_1799 stack, int duration) { method_7906(method_62836(stack), duration); }
    public void method_7906(class_2960 group, int duration) { field_8024.put(group, new class_1797(field_8025, field_8025 + duration)); }
    public void method_41759(class_2960 group) { field_8024.remove(group); }
    /** update: one tick; ended cooldowns are dropped. */
    public void method_7903() {
        field_8025++;
        field_8024.values().removeIf(e -> e.comp_3102() <= field_8025);
    }

    /** Entry(startTick, endTick). */
    public record class_1797(int comp_3101, int comp_3102) {}
}
