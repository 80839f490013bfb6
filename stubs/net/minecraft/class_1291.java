/* Stand-in for Minecraft's StatusEffect (intermediary class_1291): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1291 {
    private final String translationKey;
    private final int color;

    public class_1291(String translationKey, int color) { this.translationKey = translationKey; this.color = color; }
    public String method_5567() { return translationKey; }
    public int method_5556() { return color; }
    @Override public String toString() { return translationKey; }
}
