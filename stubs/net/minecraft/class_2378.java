/* Stand-in for Minecraft's Registry (intermediary class_2378): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new java.util.IdentityHashMap<>();
    private Runnable bootstrap;

    /** bootstrap: loads the class whose static fields register the entries, on the first look-up. */
    public class_2378(String name, Runnable bootstrap) {
        this.key = class_5321.method_29180(class_2960.method_60656(name));
        this.bootstrap = bootstrap;
    }

    protected void load() {
        Runnable b = bootstrap;
        bootstrap = null;
        if (b != null) b.run();
    }

    /** register(registry, id, entry). */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public class_2960 method_10221(T entry) { load(); return ids.get(entry); }
    public boolean method_10250(class_2960 id) { load(); return byId.containsKey(id); }
    public T method_63535(class_2960 id) { load(); return byId.get(id); }
    @Override public Iterator<T> iterator() { load(); return byId.values().iterator(); }

    @Override public String toString() { return "Registry[" + key.method_29177() + "]"; }
}
