/* Stand-in for Minecraft's RegistryEntry (intermediary class_6880): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Optional;

public class class_6880<T> {
    private final class_5321<T> key;
    private final T value;

    public class_6880(class_5321<T> key, T value) { this.key = key; this.value = value; }

    public T comp_349() { return value; }
    public Optional<class_5321<T>> method_40230() { return Optional.ofNullable(key); }
    public boolean method_40225(class_5321<T> k) { return key != null && key.equals(k); }

    @Override public String toString() { return "Reference{" + (key == null ? "direct" : key.method_29177()) + "=" + value + "}"; }
}
