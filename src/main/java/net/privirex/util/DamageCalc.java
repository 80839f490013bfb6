package net.privirex.util;

import net.minecraft.class_1280;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_5134;
import net.minecraft.class_9892;

/** Vanilla explosion damage model. */
public final class DamageCalc {

    private DamageCalc() {}

    /**
     * Damage dealt to {@code e} by an explosion of the given power at
     * {@code center}, after armor and armor toughness.
     */
    public static float explosion(class_243 center, float power, class_1309 e) {
        double radius = power * 2.0;
        // Distance as a fraction of radius: power 6 gives radius 12, so an entity 6 away gives
        // 0.5.
        double dist = Math.sqrt(e.method_5707(center)) / radius;
        if (dist > 1.0) return 0f;
        double exposure = class_9892.method_61731(center, e);
        double impact = (1.0 - dist) * exposure;
        // Exposure 1 at dist 0.5: impact 0.5, (0.25 + 0.5) / 2 * 7 * 12 + 1 = 32.5.
        float raw = (float) ((impact * impact + impact) / 2.0 * 7.0 * radius + 1.0);
        class_1282 src = class_310.method_1551().field_1687.method_48963().method_48819(null, null);
        // Only armor and armor toughness reduce the raw value here.
        return class_1280.method_5496(e, raw, src, e.method_6096(),
                (float) e.method_45325(class_5134.field_23725));
    }
}
