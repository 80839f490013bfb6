/* Stand-in for Minecraft's NbtList (intermediary class_2499): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();

    @Override public class_2520 get(int i) { return values.get(i); }
    @Override public int size() { return values.size(); }
    @Override public class_2520 set(int i, class_2520 e) { return values.set(i, e); }
    @Override public void add(int i, class_2520 e) { values.add(i, e); }
    @Override public class_2520 remove(int i) { return values.remove(i); }

    /** getCompoundOrEmpty(index). */
    public class_2487 method_68582(int i) {
        return i >= 0 && i < values.size() && values.get(i) instanceof class_2487 c ? c : new class_2487();
    }
}
