/* Stand-in for Minecraft's Property (intermediary class_2769): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.List;
import java.util.Optional;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected class_2769(String name, Class<T> type) { this.name = name; this.type = type; }

    public String method_11899() { return name; }
    public abstract List<T> method_11898();
    /** name(value): the text stored in NBT and block-state strings. */
    public abstract String method_11901(T value);
    /** parse(text). */
    public Optional<T> method_11900(String text) {
        for (T v : method_11898()) if (method_11901(v).equals(text)) return Optional.of(v);
        return Optional.empty();
    }

    @Override public String toString() { return "Property{name=" + name + ", values=" + method_11898() + "}"; }
}
