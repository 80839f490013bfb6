/* Stand-in for Minecraft's Direction (intermediary class_2350): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Iterator;
import java.util.List;

public enum class_2350 implements class_3542 {
    field_11033("down", class_2351.field_11052, class_2352.field_11060, 0, -1, 0, -1),
    field_11036("up", class_2351.field_11052, class_2352.field_11056, 0, 1, 0, -1),
    field_11043("north", class_2351.field_11051, class_2352.field_11060, 0, 0, -1, 2),
    field_11035("south", class_2351.field_11051, class_2352.field_11056, 0, 0, 1, 0),
    field_11039("west", class_2351.field_11048, class_2352.field_11060, -1, 0, 0, 1),
    field_11034("east", class_2351.field_11048, class_2352.field_11056, 1, 0, 0, 3);

    private final String id;
    private final class_2351 axis;
    private final class_2352 dir;
    private final class_2382 vec;
    private final int horizontal;

    class_2350(String id, class_2351 axis, class_2352 dir, int x, int y, int z, int horizontal) {
        this.id = id; this.axis = axis; this.dir = dir; this.vec = new class_2382(x, y, z); this.horizontal = horizontal;
    }

    @Override public String method_15434() { return id; }
    public class_2351 method_10166() { return axis; }
    public class_2382 method_62675() { return vec; }
    public int method_10148() { return vec.method_10263(); }
    public int method_10164() { return vec.method_10264(); }
    public int method_10165() { return vec.method_10260(); }
    /** getPositiveHorizontalDegrees: south 0, west 90, north 180, east 270. */
    public float method_10144() { return (horizontal & 3) * 90; }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036; case field_11036 -> field_11033; case field_11043 -> field_11035;
            case field_11035 -> field_11043; case field_11039 -> field_11034; case field_11034 -> field_11039;
        };
    }
    public class_2350 method_10170() {
        return switch (this) {
            case field_11043 -> field_11034; case field_11034 -> field_11035; case field_11035 -> field_11039;
            case field_11039 -> field_11043; default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        };
    }
    public class_2350 method_10160() {
        return switch (this) {
            case field_11043 -> field_11039; case field_11039 -> field_11035; case field_11035 -> field_11034;
            case field_11034 -> field_11043; default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
        };
    }

    /** from(axis, direction). */
    public static class_2350 method_10169(class_2351 axis, class_2352 dir) {
        for (class_2350 d : values()) if (d.axis == axis && d.dir == dir) return d;
        throw new IllegalArgumentException("No such direction: " + axis + " " + dir);
    }

    @Override public String toString() { return id; }

    public enum class_2351 implements class_3542 {
        field_11048("x"), field_11052("y"), field_11051("z");
        private final String id;
        class_2351(String id) { this.id = id; }
        @Override public String method_15434() { return id; }
        public boolean method_10179() { return this != field_11052; }
        @Override public String toString() { return id; }
    }

    public enum class_2352 {
        field_11056, field_11060
    }

    public enum class_2353 implements Iterable<class_2350> {
        field_11062, field_11064;
        @Override public Iterator<class_2350> iterator() {
            return (this == field_11062 ? List.of(field_11043, field_11034, field_11035, field_11039) : List.of(field_11036, field_11033)).iterator();
        }
    }
}
