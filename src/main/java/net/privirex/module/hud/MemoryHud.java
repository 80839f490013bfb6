/*
 * Reports JVM heap use as one line. Used memory is total minus free, and both it and the maximum
 * are cut to whole MB by integer division before the percentage is taken.
 */
package net.privirex.module.hud;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;

public class MemoryHud extends TextHudModule {
    public MemoryHud() { super("Memory", "Java memory usage.", 4, 232); }

    @Override
    protected List<String> lines(boolean preview) {
        Runtime rt = Runtime.getRuntime();
        long used = (rt.totalMemory() - rt.freeMemory()) / 1048576;
        long max = rt.maxMemory() / 1048576;
        // Math.max(1, max) prevents a division by zero when max rounds down to 0 MB. For example,
        // 512 used of 2048 gives "Mem 25% 512/2048MB".
        return new ArrayList<>(List.of("Mem " + used * 100 / Math.max(1, max) + "% " + used + "/" + max + "MB"));
    }
}
