package net.privirex.util;

import java.lang.reflect.Method;
import java.lang.reflect.RecordComponent;
import java.util.LinkedHashMap;
import java.util.Map;

import net.privirex.mixin.ItemCooldownManagerAccessor;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/**
 * Reads the client player's item cooldowns through an accessor mixin; the
 * start/end ticks of each entry record are read via reflection.
 */
public final class Cooldowns {

    /** @param total ticks between start and end. */
    public record Cooldown(class_2960 group, int remaining, int total) {
        public float fraction() {
            // active() never builds total below 1, so this cannot divide by zero; the result is
            // capped at 1.
            return Math.min(1f, remaining / (float) total);
        }
    }

    /**
     * Resolved once from the first entry read and reused, assuming every entry has the same record
     * class.
     */
    private static Method startTick, endTick;

    private Cooldowns() {}

    public static Map<class_2960, Cooldown> active() {
        Map<class_2960, Cooldown> out = new LinkedHashMap<>();
        var m = (ItemCooldownManagerAccessor)
                class_310.method_1551().field_1724.method_7357();
        int now = m.evade$getTick();
        for (var e : m.evade$getEntries().entrySet()) {
            int[] se = read(e.getValue());
            // Entries that failed to read or have already ended are left out.
            if (se == null || se[1] <= now) continue;
            // Start 100, end 120, now 110 gives remaining 10, total 20, fraction 0.5.
            out.put(e.getKey(), new Cooldown(e.getKey(), se[1] - now, Math.max(1, se[1] - se[0])));
        }
        return out;
    }

    /** Entries are a Java record {@code Entry(int startTick, int endTick)}. */
    private static int[] read(Object entry) {
        try {
            if (startTick == null) {
                // A non-record class gives null here; the NullPointerException is caught below and
                // the entry is skipped.
                RecordComponent[] comps = entry.getClass().getRecordComponents();
                startTick = comps[0].getAccessor();
                endTick = comps[1].getAccessor();
                startTick.setAccessible(true);
                endTick.setAccessible(true);
            }
            return new int[]{(int) startTick.invoke(entry), (int) endTick.invoke(entry)};
        } catch (ReflectiveOperationException | RuntimeException ex) {
            return null;
        }
    }
}
