/* Stand-in for Minecraft's ChunkPos (intermediary class_1923): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1923 {
    public final int field_9181, field_9180;

    public class_1923(int x, int z) { field_9181 = x; field_9180 = z; }
    public class_1923(long key) { this((int) key, (int) (key >> 32)); }
    public class_1923(class_2338 p) { this(p.method_10263() >> 4, p.method_10260() >> 4); }

    public static long method_8331(int x, int z) { return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32; }
    public long method_8324() { return method_8331(field_9181, field_9180); }
    public int method_8326() { return field_9181 << 4; }
    public int method_8328() { return field_9180 << 4; }
    public int method_33940() { return method_8326() + 8; }
    public int method_33942() { return method_8328() + 8; }

    @Override public boolean equals(Object o) { return o instanceof class_1923 c && c.field_9181 == field_9181 && c.field_9180 == field_9180; }
    /**
     * Hashes the packed long, while the game's ChunkPos mixes x and z by its own formula.
     */
    @Override public int hashCode() { return Long.hashCode(method_8324()); }
    @Override public String toString() { return "[" + field_9181 + ", " + field_9180 + "]"; }
}
