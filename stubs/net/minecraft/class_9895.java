/* Stand-in for Minecraft's FuelRegistry (intermediary class_9895): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.function.Predicate;

public class class_9895 {
    /** Fuel items: logs, planks, coal, sticks, blaze rods, lava buckets (by registry id). */
    private static final Predicate<String> FUEL = p -> p.endsWith("_log") || p.endsWith("_planks") || p.equals("coal")
            || p.equals("charcoal") || p.equals("coal_block") || p.equals("stick") || p.equals("blaze_rod") || p.equals("lava_bucket");

    /** isFuel. */
    public boolean method_61752(class_1799 stack) {
        return !stack.method_7960() && FUEL.test(class_7923.field_41178.method_10221(stack.method_7909()).method_12832());
    }
    /** getFuelTicks. */
    public int method_61755(class_1799 stack) { return method_61752(stack) ? 300 : 0; }
}
