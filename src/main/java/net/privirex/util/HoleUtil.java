package net.privirex.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_638;

/** 1x1 hole detection. */
public final class HoleUtil {

    public enum Type {BEDROCK, OBSIDIAN, NONE}

    private HoleUtil() {}

    /** True if the block counts as a blast-proof hole wall. */
    public static boolean blastProof(class_2680 s) {
        // field_9987 is also the block that decides BEDROCK in type().
        return s.method_27852(class_2246.field_9987) || s.method_27852(class_2246.field_10540)
                || s.method_27852(class_2246.field_22423) || s.method_27852(class_2246.field_10443)
                || s.method_27852(class_2246.field_23152) || s.method_27852(class_2246.field_22108)
                || s.method_27852(class_2246.field_22109) || s.method_27852(class_2246.field_38420);
    }

    /** Classifies a single air block: is it a 1x1 hole? */
    public static Type type(class_2338 pos) {
        class_638 w = class_310.method_1551().field_1687;
        // The hole cell and the cell above must both be air.
        if (!w.method_8320(pos).method_26215() || !w.method_8320(pos.method_10084()).method_26215()) return Type.NONE;
        boolean allBedrock = true;
        List<class_2338> walls = new ArrayList<>();
        walls.add(pos.method_10074());
        // Walls are the floor plus the four horizontal neighbours; nothing above is checked.
        for (class_2350 d : class_2350.class_2353.field_11062) walls.add(pos.method_10093(d));
        for (class_2338 b : walls) {
            class_2680 s = w.method_8320(b);
            if (!blastProof(s)) return Type.NONE;
            if (!s.method_27852(class_2246.field_9987)) allBedrock = false;
        }
        // BEDROCK only if all five walls are field_9987; any mix of accepted blocks gives
        // OBSIDIAN.
        return allBedrock ? Type.BEDROCK : Type.OBSIDIAN;
    }

    /** Every hole within h blocks horizontally and v blocks vertically of center. */
    public static List<class_2338> near(class_2338 center, int h, int v) {
        List<class_2338> out = new ArrayList<>();
        // Scans (2h+1)^2 * (2v+1) cells, each with up to seven block reads: h=5, v=3 is 847 cells.
        for (class_2338 p : class_2338.method_10097(center.method_10069(-h, -v, -h), center.method_10069(h, v, h))) {
            // The iterator reuses one mutable position, so it is copied before being stored.
            if (type(p) != Type.NONE) out.add(p.method_10062());
        }
        return out;
    }
}
