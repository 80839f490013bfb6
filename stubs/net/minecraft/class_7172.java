/* Stand-in for Minecraft's SimpleOption (intermediary class_7172): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_7172<T> {
    private final String key;
    private T value;

    public class_7172(String key, T value) { this.key = key; this.value = value; }

    public T method_41753() { return value; }
    public void method_41748(T value) { this.value = value; }
    @Override public String toString() { return key + "=" + value; }
}
