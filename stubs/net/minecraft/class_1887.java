/* Stand-in for Minecraft's Enchantment (intermediary class_1887): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_1887 {
    private final String name;

    public class_1887(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
