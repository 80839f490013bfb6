/* Stand-in for Minecraft's Slot (intermediary class_1735): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.function.Predicate;

public class class_1735 {
    public final class_1263 field_7871; // inventory
    private final int index;
    public int field_7874; // id in its handler
    private final Predicate<class_1799> accepts;

    public class_1735(class_1263 inventory, int index) { this(inventory, index, s -> true); }
    public class_1735(class_1263 inventory, int index, Predicate<class_1799> accepts) {
        this.field_7871 = inventory; this.index = index; this.accepts = accepts;
    }

    public class_1799 method_7677() { return field_7871.method_5438(index); }
    public void method_7673(class_1799 stack) { field_7871.method_5447(index, stack); }
    public boolean method_7681() { return !method_7677().method_7960(); }
    public boolean method_7680(class_1799 stack) { return accepts.test(stack); }
    public int method_34266() { return index; }
}
