/* Stand-in for Minecraft's Vec2f (intermediary class_241): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_241 {
    public static final class_241 field_1340 = new class_241(0, 0);
    public final float field_1343, field_1342;

    public class_241(float x, float y) { field_1343 = x; field_1342 = y; }

    public float method_35587() { return field_1343 * field_1343 + field_1342 * field_1342; }

    @Override public boolean equals(Object o) { return o instanceof class_241 v && v.field_1343 == field_1343 && v.field_1342 == field_1342; }
    @Override public int hashCode() { return Float.hashCode(field_1343) * 31 + Float.hashCode(field_1342); }
    @Override public String toString() { return "(" + field_1343 + ", " + field_1342 + ")"; }
}
