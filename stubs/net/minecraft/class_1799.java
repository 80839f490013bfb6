/* Stand-in for Minecraft's ItemStack (intermediary class_1799): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** An item, a count, damage, and component values set on top of the item's own (a null value = removed). */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799((class_1792) null, 0);
    private final class_1792 item;
    private int count, damage;
    private final Map<class_9331<?>, Object> changes = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public boolean method_7960() { return item == null || item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public boolean method_31574(class_1792 i) { return method_7909() == i; }
    public boolean method_31573(class_6862<class_1792> tag) { return tag.contains(method_7909()); }

    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { if (this != field_8037) this.count = count; }
    public void method_7933(int n) { method_7939(count + n); }
    public void method_7934(int n) { method_7939(count - n); }
    /** split: takes up to n off this stack into a new one. */
    public class_1799 method_7971(int n) {
        int k = Math.min(n, method_7947());
        class_1799 out = method_46651(k);
        method_7934(k);
        return out;
    }
    /**
     * The limit is read from the item alone here, unlike Minecraft, where the max stack size is a
     * component that a stack can override.
     */
    public int method_7914() { return method_7960() ? 64 : item.maxCount; }
    /**
     * Any damageable stack is unstackable here; Minecraft refuses stacking only when a damageable
     * stack is actually damaged.
     */
    public boolean method_7946() { return method_7914() > 1 && !method_7963(); }

    public boolean method_7963() { return !method_7960() && item.maxDamage > 0; }
    public int method_7936() { return method_7960() ? 0 : item.maxDamage; }
    public int method_7919() { return damage; }
    /**
     * Only the lower bound is kept here; Minecraft also caps damage at the maximum damage and
     * keeps it as a component rather than a field.
     */
    public void method_7974(int damage) { if (this != field_8037) this.damage = Math.max(0, damage); }
    public boolean method_7986() { return method_7963() && damage > 0; }
    public float method_7924(class_2680 state) { return method_7909().method_7865(this, state); }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        if (changes.containsKey(type)) return (T) changes.get(type);
        return method_7960() ? null : (T) item.components.get(type);
    }
    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T v = method_58694(type);
        return v != null ? v : fallback;
    }
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        T old = (T) method_58694(type);
        if (this != field_8037) changes.put(type, value);
        return old;
    }
    public <T> T method_57381(class_9331<? extends T> type) {
        T old = method_58694(type);
        if (this != field_8037) changes.put(type, null);
        return old;
    }
    public class_9304 method_58657() { return method_58695(class_9334.field_49633, class_9304.field_49385); }

    public class_2561 method_7964() {
        class_2561 custom = method_58694(class_9334.field_49631);
        return custom != null ? custom : method_7909().method_7848();
    }

    public class_1799 method_7972() { return method_46651(method_7947()); }
    public class_1799 method_46651(int n) {
        if (method_7960()) return field_8037;
        class_1799 c = new class_1799(item, n);
        c.damage = damage;
        c.changes.putAll(changes);
        return c;
    }
    /** areItemsAndComponentsEqual. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        if (a.method_7909() != b.method_7909()) return false;
        if (a.method_7960() && b.method_7960()) return true;
        return a.damage == b.damage && a.changes.equals(b.changes);
    }
    /** areEqual: same item, components and count. */
    public static boolean method_7973(class_1799 a, class_1799 b) {
        return a == b || a.method_7947() == b.method_7947() && method_31577(a, b);
    }

    @Override public String toString() { return method_7947() + " " + method_7909(); }
}
