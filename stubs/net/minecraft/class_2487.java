/* Stand-in for Minecraft's NbtCompound (intermediary class_2487): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public final class class_2487 implements class_2520 {
    final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }
    public void method_10569(String key, int v) { entries.put(key, new Value(v)); }
    public void method_10582(String key, String v) { entries.put(key, new Value(v)); }
    public void method_10564(String key, long[] v) { entries.put(key, new Value(v)); }

    public Set<String> method_10541() { return entries.keySet(); }
    public boolean method_33133() { return entries.isEmpty(); }

    /** getInt(key, fallback): any number stored under the key, as an int. */
    public int method_68083(String key, int fallback) {
        return entries.get(key) instanceof Value(Number n) ? n.intValue() : fallback;
    }
    public Optional<String> method_10558(String key) {
        return entries.get(key) instanceof Value(String s) ? Optional.of(s) : Optional.empty();
    }
    public Optional<long[]> method_10565(String key) {
        return entries.get(key) instanceof Value(long[] a) ? Optional.of(a) : Optional.empty();
    }
    public class_2487 method_68568(String key) { return entries.get(key) instanceof class_2487 c ? c : new class_2487(); }
    public class_2499 method_68569(String key) { return entries.get(key) instanceof class_2499 l ? l : new class_2499(); }

    /**
     * Equality goes by the printed text, in which numbers have no type suffix. So a byte 1 and an
     * int 1 under the same key compare equal here, while the game compares the typed elements and
     * tells them apart.
     */
    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.toString().equals(toString()); }
    @Override public int hashCode() { return toString().hashCode(); }
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        entries.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
        return b.append('}').toString();
    }
}
