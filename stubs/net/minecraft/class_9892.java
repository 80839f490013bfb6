/* Stand-in for Minecraft's ExplosionImpl (intermediary class_9892): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_9892 {
    private class_9892() {}

    /** Exposure: the share of sample points of the entity's box with no block between them and the centre. */
    public static float method_61731(class_243 center, class_1297 entity) {
        class_238 b = entity.method_5829();
        double d = 1 / ((b.field_1320 - b.field_1323) * 2 + 1), e = 1 / ((b.field_1325 - b.field_1322) * 2 + 1),
                f = 1 / ((b.field_1324 - b.field_1321) * 2 + 1);
        double g = (1 - Math.floor(1 / d) * d) / 2, h = (1 - Math.floor(1 / f) * f) / 2;
        if (d < 0 || e < 0 || f < 0) return 0f;
        class_1937 world = entity.method_73183();
        int hit = 0, all = 0;
        for (double k = 0; k <= 1; k += d)
            for (double l = 0; l <= 1; l += e)
                for (double m = 0; m <= 1; m += f) {
                    class_243 p = new class_243(b.field_1323 + k * (b.field_1320 - b.field_1323) + g,
                            b.field_1322 + l * (b.field_1325 - b.field_1322), b.field_1321 + m * (b.field_1324 - b.field_1321) + h);
                    if (world == null || world.method_17742(new class_3959(p, center, class_3959.class_3960.field_17558,
                            class_3959.class_242.field_1348, entity)).method_17783() == class_239.class_240.field_1333) hit++;
                    all++;
                }
        return (float) hit / all;
    }
}
