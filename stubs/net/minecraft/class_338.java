/* Stand-in for Minecraft's ChatHud (intermediary class_338): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class class_338 {
    /** The chat lines, newest first. */
    private final List<class_303> field_2061 = new ArrayList<>();
    /** Every message added, oldest first, as it was added (after any decoration). */
    public final List<class_2561> added = new ArrayList<>();
    /** Called with each added message (the stand-in game prints it). */
    public Consumer<class_2561> listener = m -> {};
    /** How many times the visible lines were rebuilt. */
    public int refreshes;

    public class_338(class_310 client) {}

    public void method_1812(class_2561 message) { method_44811(message, null, null); }

    public void method_44811(class_2561 message, class_7469 signature, class_7591 indicator) {
        field_2061.addFirst(new class_303(0, message, signature, indicator));
        while (field_2061.size() > 100) field_2061.removeLast();
        added.add(message);
        listener.accept(message);
    }

    private void method_44813() { refreshes++; }

    /** The lines shown, newest first. */
    public List<class_303> lines() { return field_2061; }
}
