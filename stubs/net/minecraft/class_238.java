/* Stand-in for Minecraft's Box (intermediary class_238): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2); field_1322 = Math.min(y1, y2); field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2); field_1325 = Math.max(y1, y2); field_1324 = Math.max(z1, z2);
    }
    public class_238(class_2338 p) {
        this(p.method_10263(), p.method_10264(), p.method_10260(), p.method_10263() + 1, p.method_10264() + 1, p.method_10260() + 1);
    }
    public class_238(class_243 a, class_243 b) { this(a.field_1352, a.field_1351, a.field_1350, b.field_1352, b.field_1351, b.field_1350); }

    public class_243 method_1005() {
        return new class_243((field_1323 + field_1320) / 2, (field_1322 + field_1325) / 2, (field_1321 + field_1324) / 2);
    }
    public double method_17940() { return field_1325 - field_1322; }
    public double method_995() { return ((field_1320 - field_1323) + (field_1325 - field_1322) + (field_1324 - field_1321)) / 3.0; }

    public class_238 method_1009(double x, double y, double z) {
        return new class_238(field_1323 - x, field_1322 - y, field_1321 - z, field_1320 + x, field_1325 + y, field_1324 + z);
    }
    public class_238 method_1014(double v) { return method_1009(v, v, v); }
    public class_238 method_1011(double v) { return method_1014(-v); }
    /** stretch: grows the box on the side the vector points to. */
    public class_238 method_1012(double x, double y, double z) {
        return new class_238(field_1323 + Math.min(0, x), field_1322 + Math.min(0, y), field_1321 + Math.min(0, z),
                field_1320 + Math.max(0, x), field_1325 + Math.max(0, y), field_1324 + Math.max(0, z));
    }
    public class_238 method_18804(class_243 v) { return method_1012(v.field_1352, v.field_1351, v.field_1350); }
    public class_238 method_989(double x, double y, double z) {
        return new class_238(field_1323 + x, field_1322 + y, field_1321 + z, field_1320 + x, field_1325 + y, field_1324 + z);
    }
    public class_238 method_997(class_243 v) { return method_989(v.field_1352, v.field_1351, v.field_1350); }
    public class_238 method_991(class_238 o) {
        return new class_238(Math.min(field_1323, o.field_1323), Math.min(field_1322, o.field_1322), Math.min(field_1321, o.field_1321),
                Math.max(field_1320, o.field_1320), Math.max(field_1325, o.field_1325), Math.max(field_1324, o.field_1324));
    }
    public boolean method_994(class_238 o) {
        return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325 && field_1325 > o.field_1322
                && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }

    /** raycast(boxes, from, to, pos): nearest entry into the boxes moved to pos, or null. */
    public static class_3965 method_1010(Iterable<class_238> boxes, class_243 from, class_243 to, class_2338 pos) {
        double[] t = {1.0};
        class_2350 side = null;
        for (class_238 b : boxes) {
            class_2350 s = trace(b.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260()), from, to, t);
            if (s != null) side = s;
        }
        return side == null ? null : new class_3965(from.method_1019(to.method_1020(from).method_1021(t[0])), side, pos, false);
    }

    private static class_2350 trace(class_238 b, class_243 from, class_243 to, double[] t) {
        double dx = to.field_1352 - from.field_1352, dy = to.field_1351 - from.field_1351, dz = to.field_1350 - from.field_1350;
        class_2350 side = null;
        double[] p = {from.field_1352, from.field_1351, from.field_1350}, d = {dx, dy, dz};
        double[] lo = {b.field_1323, b.field_1322, b.field_1321}, hi = {b.field_1320, b.field_1325, b.field_1324};
        class_2350[] neg = {class_2350.field_11039, class_2350.field_11033, class_2350.field_11043};
        class_2350[] pos = {class_2350.field_11034, class_2350.field_11036, class_2350.field_11035};
        for (int a = 0; a < 3; a++) {
            if (Math.abs(d[a]) < 1.0E-7) continue;
            double face = d[a] > 0 ? lo[a] : hi[a];
            double h = (face - p[a]) / d[a];
            if (!(0.0 < h && h < t[0])) continue;
            boolean inside = true;
            for (int o = 0; o < 3; o++) {
                if (o == a) continue;
                double v = p[o] + h * d[o];
                if (!(lo[o] - 1.0E-7 < v && v < hi[o] + 1.0E-7)) inside = false;
            }
            if (inside) { t[0] = h; side = d[a] > 0 ? neg[a] : pos[a]; }
        }
        return side;
    }

    /**
     * Equality here uses ==, so corners of 0.0 and -0.0 count as equal and a box with a NaN corner
     * never equals itself, not even the same instance. The game's Box compares each corner with
     * Double.compare, after which NaN matches NaN and 0.0 differs from -0.0.
     */
    @Override public boolean equals(Object o) {
        return o instanceof class_238 b && b.field_1323 == field_1323 && b.field_1322 == field_1322 && b.field_1321 == field_1321
                && b.field_1320 == field_1320 && b.field_1325 == field_1325 && b.field_1324 == field_1324;
    }
    @Override public int hashCode() { return java.util.Objects.hash(field_1323, field_1322, field_1321, field_1320, field_1325, field_1324); }
    @Override public String toString() {
        return "Box[" + field_1323 + ", " + field_1322 + ", " + field_1321 + "] -> [" + field_1320 + ", " + field_1325 + ", " + field_1324 + "]";
    }
}
