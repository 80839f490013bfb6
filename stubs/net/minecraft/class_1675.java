/* Stand-in for Minecraft's ProjectileUtil (intermediary class_1675): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {}

    /** raycast: nearest entity whose box (grown by its targeting margin) the segment min..max crosses, within maxDistSq. */
    public static class_3966 method_18075(class_1297 from, class_243 min, class_243 max, class_238 area,
                                          Predicate<class_1297> filter, double maxDistSq) {
        double best = maxDistSq;
        class_1297 found = null;
        class_243 at = null;
        for (class_1297 e : from.method_73183().method_8335(from, area)) {
            if (!filter.test(e)) continue;
            class_238 b = e.method_5829().method_1014(e.method_5871());
            double[] t = clip(b, min, max);
            if (t == null) continue;
            if (t[0] <= 0) { // starts inside
                if (best >= 0) { found = e; at = min; best = 0; }
                continue;
            }
            class_243 p = min.method_1019(max.method_1020(min).method_1021(t[0]));
            double d = min.method_1025(p);
            if (d < best || best == 0) { found = e; at = p; best = d; }
        }
        return found == null ? null : new class_3966(found, at);
    }

    /** Slab test of the segment a..b against box; {tEnter, tExit} in 0..1, or null. */
    static double[] clip(class_238 box, class_243 a, class_243 b) {
        double t0 = 0, t1 = 1;
        double[] from = {a.field_1352, a.field_1351, a.field_1350}, to = {b.field_1352, b.field_1351, b.field_1350};
        double[] lo = {box.field_1323, box.field_1322, box.field_1321}, hi = {box.field_1320, box.field_1325, box.field_1324};
        for (int i = 0; i < 3; i++) {
            double d = to[i] - from[i];
            if (Math.abs(d) < 1e-12) {
                if (from[i] < lo[i] || from[i] > hi[i]) return null;
                continue;
            }
            double u = (lo[i] - from[i]) / d, v = (hi[i] - from[i]) / d;
            t0 = Math.max(t0, Math.min(u, v));
            t1 = Math.min(t1, Math.max(u, v));
            if (t0 > t1) return null;
        }
        return new double[]{t0, t1};
    }
}
