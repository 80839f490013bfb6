/* Stand-in for Minecraft's EntityAttribute (intermediary class_1320): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double fallback;

    public class_1320(String translationKey, double fallback) { this.translationKey = translationKey; this.fallback = fallback; }
    public String method_26830() { return translationKey; }
    public double method_45329() { return fallback; }
    @Override public String toString() { return translationKey; }
}
