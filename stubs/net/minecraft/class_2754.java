/* Stand-in for Minecraft's EnumProperty (intermediary class_2754): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public final class class_2754<T extends Enum<T> & class_3542> extends class_2769<T> {
    private final List<T> values;

    private class_2754(String name, Class<T> type, List<T> values) { super(name, type); this.values = List.copyOf(values); }

    public static <T extends Enum<T> & class_3542> class_2754<T> method_11850(String name, Class<T> type) {
        return new class_2754<>(name, type, Arrays.asList(type.getEnumConstants()));
    }
    @SafeVarargs
    public static <T extends Enum<T> & class_3542> class_2754<T> method_11849(String name, Class<T> type, T... values) {
        // Nothing is checked here, so an empty or name-clashing value list is accepted, whereas
        // Minecraft throws IllegalArgumentException.
        return new class_2754<>(name, type, Arrays.asList(values));
    }

    @Override public List<T> method_11898() { return values; }
    @Override public String method_11901(T value) { return value.method_15434(); }
}
