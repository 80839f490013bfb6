/* Stand-in for Minecraft's BlockView (intermediary class_1922): plain state for the Evade mod to run on. */
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);
    class_3610 method_8316(class_2338 pos);
    class_2586 method_8321(class_2338 pos);

    /**
     * raycast(context): walks the blocks along the segment from start to end and returns the first
     * block (or fluid, as the context asks) whose shape the segment enters; a MISS at the end otherwise.
     */
    default class_3965 method_17742(class_3959 ctx) {
        class_243 from = ctx.method_17750(), to = ctx.method_17747();
        class_243 d = to.method_1020(from);
        if (d.method_1027() > 0) {
            class_243 a = from.method_1019(d.method_1021(-1.0E-7)), b = to.method_1019(d.method_1021(1.0E-7));
            int x = (int) Math.floor(a.field_1352), y = (int) Math.floor(a.field_1351), z = (int) Math.floor(a.field_1350);
            int ex = (int) Math.floor(b.field_1352), ey = (int) Math.floor(b.field_1351), ez = (int) Math.floor(b.field_1350);
            double dx = b.field_1352 - a.field_1352, dy = b.field_1351 - a.field_1351, dz = b.field_1350 - a.field_1350;
            int sx = dx > 0 ? 1 : dx < 0 ? -1 : 0, sy = dy > 0 ? 1 : dy < 0 ? -1 : 0, sz = dz > 0 ? 1 : dz < 0 ? -1 : 0;
            double tdx = sx == 0 ? Double.MAX_VALUE : sx / dx, tdy = sy == 0 ? Double.MAX_VALUE : sy / dy, tdz = sz == 0 ? Double.MAX_VALUE : sz / dz;
            double tx = tdx * (sx > 0 ? 1 - frac(a.field_1352) : frac(a.field_1352));
            double ty = tdy * (sy > 0 ? 1 - frac(a.field_1351) : frac(a.field_1351));
            double tz = tdz * (sz > 0 ? 1 - frac(a.field_1350) : frac(a.field_1350));
            // The walk gives up after 100000 cells and returns the miss below, while the game's
            // raycast keeps stepping to the end cell with no such cap.
            for (int guard = 0; guard < 100000; guard++) {
                class_3965 hit = hitAt(ctx, new class_2338(x, y, z), from, to);
                if (hit != null) return hit;
                if (x == ex && y == ey && z == ez) break;
                if (tx > 1 && ty > 1 && tz > 1) break;
                if (tx < ty) {
                    if (tx < tz) { x += sx; tx += tdx; } else { z += sz; tz += tdz; }
                } else if (ty < tz) { y += sy; ty += tdy; } else { z += sz; tz += tdz; }
            }
        }
        double ax = Math.abs(d.field_1352), ay = Math.abs(d.field_1351), az = Math.abs(d.field_1350);
        class_2350 side = ax >= ay && ax >= az ? (d.field_1352 > 0 ? class_2350.field_11039 : class_2350.field_11034)
                : ay >= az ? (d.field_1351 > 0 ? class_2350.field_11033 : class_2350.field_11036)
                : (d.field_1350 > 0 ? class_2350.field_11043 : class_2350.field_11035);
        return class_3965.method_17778(to, side, class_2338.method_49637(to.field_1352, to.field_1351, to.field_1350));
    }

    private static double frac(double v) { return v - Math.floor(v); }

    private class_3965 hitAt(class_3959 ctx, class_2338 pos, class_243 from, class_243 to) {
        class_2680 state = method_8320(pos);
        class_3965 block = class_238.method_1010(ctx.method_17748(state, this, pos).boxes, from, to, pos);
        class_3965 fluid = class_238.method_1010(ctx.method_17749(method_8316(pos), this, pos).boxes, from, to, pos);
        if (block == null) return fluid;
        if (fluid == null) return block;
        return from.method_1025(block.method_17784()) <= from.method_1025(fluid.method_17784()) ? block : fluid;
    }
}
