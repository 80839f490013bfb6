/* Stand-in for Minecraft's Block (intermediary class_2248): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2248 {
    /** Flags for the plain kind of a block: air; replaced when placing into it; no collision box. */
    public static final int AIR = 1, REPLACEABLE = 2, NO_COLLISION = 4;

    private final float hardness;
    private final int flags;
    final List<class_2769<?>> properties;
    private final Map<Map<class_2769<?>, Comparable<?>>, class_2680> states = new HashMap<>();
    private class_2680 defaultState;
    /** Creates the block entity a placed state of this block carries (null: none). */
    BiFunction<class_2338, class_2680, class_2586> blockEntity;
    private static Map<class_2248, class_1792> items;

    public class_2248(float hardness, int flags, class_2769<?>... properties) {
        this.hardness = hardness;
        this.flags = flags;
        this.properties = List.of(properties);
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.method_11898().get(0));
        defaultState = state(values);
    }

    class_2680 state(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(values, v -> new class_2680(this, v));
    }

    public class_2680 method_9564() { return defaultState; }
    protected final void method_9590(class_2680 state) { defaultState = state; }

    /** asItem: the block item of this block, or the air item. */
    public class_1792 method_8389() {
        if (items == null) {
            Map<class_2248, class_1792> m = new IdentityHashMap<>();
            for (class_1792 item : class_7923.field_41178)
                if (item instanceof class_1747 bi) m.putIfAbsent(bi.method_7711(), item);
            items = m;
        }
        return items.getOrDefault(this, class_1802.field_8162);
    }

    boolean isAir() { return (flags & AIR) != 0; }
    boolean isReplaceable() { return (flags & (AIR | REPLACEABLE)) != 0; }
    float hardness() { return hardness; }

    /** getOutlineShape(state, world, pos, context). */
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return isAir() ? class_259.method_1073() : class_259.method_1077();
    }
    /** getCollisionShape(state, world, pos, context). */
    protected class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return (flags & (AIR | NO_COLLISION)) != 0 ? class_259.method_1073() : method_9530(state, world, pos, context);
    }
    /** getFluidState(state). */
    protected class_3610 method_9545(class_2680 state) { return class_3610.EMPTY; }

    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}
