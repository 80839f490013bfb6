package net.privirex.util;

import net.minecraft.class_238;
import net.minecraft.class_243;

/** Rotation maths in the game's convention: yaw 0 faces +Z, 90 faces -X; pitch 90 faces down. */
public final class RotationUtil {
    private RotationUtil() {}

    /** The {yaw, pitch} that looks from eye to target. */
    public static float[] rotationsTo(class_243 eye, class_243 target) {
        double dx = target.field_1352 - eye.field_1352;
        double dy = target.field_1351 - eye.field_1351;
        double dz = target.field_1350 - eye.field_1350;
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90f;
        float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        return new float[]{yaw, pitch};
    }

    /** The angle in degrees between the look vector and the direction from eye to point. */
    public static double angleTo(class_243 eye, class_243 look, class_243 point) {
        class_243 to = point.method_1020(eye);
        double len = to.method_1033() * look.method_1033();
        if (len == 0) return 0;
        return Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, to.method_1026(look) / len))));
    }

    /** The point of the box nearest to the ray from eye along look. */
    public static class_243 closestPointToRay(class_238 box, class_243 eye, class_243 look) {
        class_243 dir = look.method_1029();
        // The distance from the ray to the box is convex along the ray: a ternary search finds
        // where it is least, and the box point nearest to there is the answer.
        double lo = 0, hi = eye.method_1022(box.method_1005()) + box.method_995() * 2;
        for (int i = 0; i < 60; i++) {
            double a = lo + (hi - lo) / 3, b = hi - (hi - lo) / 3;
            if (gap(box, at(eye, dir, a)) <= gap(box, at(eye, dir, b))) hi = b;
            else lo = a;
        }
        return clamp(box, at(eye, dir, (lo + hi) / 2));
    }

    private static class_243 at(class_243 eye, class_243 dir, double t) {
        return eye.method_1019(dir.method_1021(t));
    }

    /** Squared distance from p to the box. */
    private static double gap(class_238 box, class_243 p) {
        return clamp(box, p).method_1025(p);
    }

    private static class_243 clamp(class_238 box, class_243 p) {
        return new class_243(Math.max(box.field_1323, Math.min(box.field_1320, p.field_1352)),
                Math.max(box.field_1322, Math.min(box.field_1325, p.field_1351)),
                Math.max(box.field_1321, Math.min(box.field_1324, p.field_1350)));
    }
}
