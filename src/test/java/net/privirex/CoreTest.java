/*
 * Checks NumberSetting, ModeSetting and RotationUtil without a running game, on inputs whose
 * results can be worked out by hand.
 */
package net.privirex;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonPrimitive;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.RotationUtil;

import org.junit.jupiter.api.Test;

/** The setting rules and the rotation maths the modules rest on. */
class CoreTest {
    @Test
    void numberKeptInRangeAndOnTheStepFromMin() {
        // 50 snaps to 51 (1 + 25 * 2) and is then clamped to 10, which is off the 1, 3, 5 grid;
        // 4.0 gives (4 - 1) / 2 = 1.5, rounded to 2, so 5.
        NumberSetting n = new NumberSetting("n", 50, 1, 10, 2);
        assertEquals(10.0, n.get());
        n.set(4.0);
        assertEquals(5.0, n.get());
        n.set(3.9);
        assertEquals(3.0, n.get());
        n.set(-7.0);
        assertEquals(1.0, n.get());
        // 0.33 snaps to 3 * 0.1 = 0.30000000000000004, which the six-decimal rounding turns into
        // 0.3.
        NumberSetting f = new NumberSetting("f", 0, 0, 1, 0.1);
        f.fromJson(new JsonPrimitive(0.33));
        assertEquals(0.3, f.get());
        assertEquals("0.3", f.display());
        f.set(1.0);
        assertEquals("1", f.display());
    }

    @Test
    void modeNamesCycleAndAWrongName() {
        // Two forward steps from B wrap past C to A; one back wraps to C.
        ModeSetting m = new ModeSetting("m", "B", "A", "B", "C");
        m.cycle(true);
        m.cycle(true);
        assertTrue(m.is("A"));
        m.cycle(false);
        assertEquals("C", m.get());
        m.fromJson(new JsonPrimitive("b"));
        assertEquals("B", m.get());
        assertEquals("B", m.toJson().getAsString());
        assertThrows(IllegalArgumentException.class, () -> m.fromJson(new JsonPrimitive("D")));
        assertEquals("B", m.get());
    }

    @Test
    void rotationMathsOnKnownPoints() {
        class_243 eye = new class_243(0, 0, 0);
        // Yaw is atan2(dz, dx) - 90: +Z gives 0, -X gives 180 - 90 = 90, +X gives -90; pitch is
        // negative looking up.
        float[] south = RotationUtil.rotationsTo(eye, new class_243(0, 0, 5));
        assertArrayEquals(new float[]{0, 0}, south, 1e-4f);
        assertEquals(90, RotationUtil.rotationsTo(eye, new class_243(-3, 0, 0))[0], 1e-4);
        assertEquals(-90, RotationUtil.rotationsTo(eye, new class_243(3, 0, 0))[0], 1e-4);
        assertEquals(-45, RotationUtil.rotationsTo(eye, new class_243(0, 2, 2))[1], 1e-4);
        assertEquals(45, RotationUtil.rotationsTo(eye, new class_243(2, -2 * Math.sqrt(2), 2))[1], 1e-4);
        class_243 look = new class_243(0, 0, 1);
        assertEquals(45, RotationUtil.angleTo(eye, look, new class_243(1, 0, 1)), 1e-9);
        assertEquals(180, RotationUtil.angleTo(eye, look, new class_243(0, 0, -4)), 1e-9);
        class_238 box = new class_238(1, 0, 5, 2, 1, 6);
        class_243 beside = RotationUtil.closestPointToRay(box, new class_243(0, 0.5, 0), look);
        assertEquals(1, beside.field_1352, 1e-6);
        assertEquals(0.5, beside.field_1351, 1e-6);
        assertTrue(beside.field_1350 >= 5 && beside.field_1350 <= 6);
        class_243 away = RotationUtil.closestPointToRay(box, new class_243(1.5, 0.5, 0), new class_243(0, 0, -1));
        assertEquals(5, away.field_1350, 1e-6);
        // This ray meets the top face at 1.5 1 5.5 and stays inside to z 6; where both probes give
        // zero gap the search lowers hi, so it settles on that entry point.
        class_243 through = RotationUtil.closestPointToRay(box, new class_243(1.5, 2, 0), new class_243(0, -1, 5.5));
        assertEquals(0, through.method_1022(box.method_1005().method_1031(0, 0.5, 0)), 0.05);
    }
}
