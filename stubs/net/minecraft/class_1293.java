/* Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type) { this(type, 0, 0); }
    public class_1293(class_6880<class_1291> type, int duration) { this(type, duration, 0); }
    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this.type = type; this.duration = duration; this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    /** isInfinite: duration -1. */
    public boolean method_48559() { return duration == -1; }
    public String method_5586() { return type.comp_349().method_5567(); }
    /** One tick off a finite duration; false once it ran out. */
    public boolean tick() { if (duration > 0) duration--; return duration != 0; }
    @Override public String toString() { return method_5586() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
