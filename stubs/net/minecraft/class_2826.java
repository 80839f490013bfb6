/* Stand-in for Minecraft's ChunkSection (intermediary class_2826): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

/** A 16x16x16 part of a chunk, read from the world's blocks. */
public class class_2826 {
    private final class_1937 world;
    private final int x, y, z;
    private final List<class_2680> states;

    /** states: the non-air states stored in the section (one entry per block). */
    public class_2826(class_1937 world, int x, int y, int z, List<class_2680> states) {
        this.world = world; this.x = x; this.y = y; this.z = z; this.states = states;
    }

    /** isEmpty: no non-air block. */
    public boolean method_38292() { return states.isEmpty(); }

    /** hasAny(predicate): over the states present in the section, air included when any cell is air. */
    public boolean method_19523(Predicate<class_2680> predicate) {
        if (states.size() < 4096 && predicate.test(class_2246.field_10124.method_9564())) return true;
        for (class_2680 s : states) if (predicate.test(s)) return true;
        return false;
    }

    /** getBlockState(x, y, z) in section-local coordinates (0..15). */
    public class_2680 method_12254(int lx, int ly, int lz) { return world.method_8320(new class_2338(x + lx, y + ly, z + lz)); }
}
