/* Stand-in for Minecraft's DefaultedRegistry (intermediary class_7922): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_7922<T> extends class_2378<T> {
    private final class_2960 defaultId;

    public class_7922(String name, String defaultId, Runnable bootstrap) {
        super(name, bootstrap);
        this.defaultId = class_2960.method_60656(defaultId);
    }

    @Override public class_2960 method_10221(T entry) {
        class_2960 id = super.method_10221(entry);
        return id == null ? defaultId : id;
    }
    @Override public T method_63535(class_2960 id) {
        T v = super.method_63535(id);
        return v == null ? super.method_63535(defaultId) : v;
    }
}
