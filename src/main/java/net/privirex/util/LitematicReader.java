package net.privirex.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_155;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2505;
import net.minecraft.class_2507;
import net.minecraft.class_2512;
import net.minecraft.class_2520;
import net.minecraft.class_2680;
import net.minecraft.class_7923;

/**
 * Minimal Litematica reader and writer. Reading returns the non-air blocks of
 * every region at their region positions; writing produces a single-region
 * schematic.
 */
public final class LitematicReader {

    /** {@code min}/{@code max} bound the non-air blocks. */
    public record Schematic(String name, Map<class_2338, class_2680> blocks, class_2338 min, class_2338 max) {
        public int size() { return blocks.size(); }
    }

    private LitematicReader() {}

    /** Reads a .litematic file from disk. */
    public static Schematic read(Path file) throws IOException {
        class_2487 root;
        try (InputStream in = Files.newInputStream(file)) {
            // The file is read as compressed NBT.
            root = class_2507.method_10629(in, class_2505.method_53898());
        }
        // Only a trailing ".litematic" is removed; any other name is kept whole.
        String name = file.getFileName().toString().replaceFirst("\\.litematic$", "");
        return parse(name, root);
    }

    /** Parses an already-decoded litematic NBT root. */
    public static Schematic parse(String name, class_2487 root) throws IOException {
        class_2487 regions = root.method_68568("Regions");
        // A missing Regions tag reads as an empty compound, hence the emptiness check.
        if (regions.method_33133()) throw new IOException("No regions in schematic (is this a .litematic file?)");

        Map<class_2338, class_2680> blocks = new HashMap<>();
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE;

        for (String key : regions.method_10541()) {
            class_2487 r = regions.method_68568(key);
            class_2338 pos = vec(r.method_68568("Position"));
            class_2338 size = vec(r.method_68568("Size"));
            // Sizes may be negative; a zero on any axis makes the region empty and it is skipped.
            int sx = Math.abs(size.method_10263()), sy = Math.abs(size.method_10264()), sz = Math.abs(size.method_10260());
            if (sx == 0 || sy == 0 || sz == 0) continue;
            // Negative sizes extend in -axis from (pos+size+1 ..= pos).
            int ox = pos.method_10263() + (size.method_10263() < 0 ? size.method_10263() + 1 : 0);
            int oy = pos.method_10264() + (size.method_10264() < 0 ? size.method_10264() + 1 : 0);
            int oz = pos.method_10260() + (size.method_10260() < 0 ? size.method_10260() + 1 : 0);

            class_2499 paletteNbt = r.method_68569("BlockStatePalette");
            List<class_2680> palette = new ArrayList<>(paletteNbt.size());
            for (int i = 0; i < paletteNbt.size(); i++) {
                palette.add(class_2512.method_10681(class_7923.field_41175, paletteNbt.method_68582(i)));
            }
            // An empty palette is skipped; it would also make palette.size() - 1 negative below.
            if (palette.isEmpty()) continue;

            // Without BlockStates the array is empty and the first cell stops the region.
            long[] data = r.method_10565("BlockStates").orElse(new long[0]);
            // Bits for the largest palette index, at least 2: 5 entries (max 4) need 3 bits, 2
            // entries still use 2.
            int bits = Math.max(2, 32 - Integer.numberOfLeadingZeros(palette.size() - 1));
            long mask = (1L << bits) - 1L;

            int layer = sx * sz;
            int volume = layer * sy;
            for (int i = 0; i < volume; i++) {
                long startBit = (long) i * bits;
                int startLong = (int) (startBit >> 6);
                // Entries are packed with no padding and may straddle two longs: bits 3, i=21
                // starts at bit 63 in long 0 and ends at bit 65 in long 1.
                int endLong = (int) (((long) (i + 1) * bits - 1) >> 6);
                int offset = (int) (startBit & 63);
                // Truncated data ends the region early, keeping the cells already decoded.
                if (endLong >= data.length) break;
                long value;
                if (startLong == endLong) {
                    value = (data[startLong] >>> offset) & mask;
                } else {
                    // Low bits come from the first long and the rest from the start of the next.
                    value = ((data[startLong] >>> offset) | (data[endLong] << (64 - offset))) & mask;
                }
                // Indices beyond the palette are skipped, not clamped.
                if (value >= palette.size()) continue;
                class_2680 state = palette.get((int) value);
                // Air is dropped, so blocks and the bounds cover only non-air cells.
                if (state.method_26215()) continue;

                // x fastest, then z, then y (litematica order).
                int y = i / layer;
                int rem = i % layer;
                int z = rem / sx;
                int x = rem % sx;

                class_2338 p = new class_2338(ox + x, oy + y, oz + z);
                // Where regions overlap, the region read later overwrites earlier states.
                blocks.put(p, state);
                minX = Math.min(minX, p.method_10263());
                minY = Math.min(minY, p.method_10264());
                minZ = Math.min(minZ, p.method_10260());
                maxX = Math.max(maxX, p.method_10263());
                maxY = Math.max(maxY, p.method_10264());
                maxZ = Math.max(maxZ, p.method_10260());
            }
        }
        // With no blocks both bounds are class_2338.field_10980, and the min/max sentinels are
        // never used.
        if (blocks.isEmpty()) return new Schematic(name, Collections.emptyMap(), class_2338.field_10980, class_2338.field_10980);
        return new Schematic(name, blocks, new class_2338(minX, minY, minZ), new class_2338(maxX, maxY, maxZ));
    }

    private static class_2338 vec(class_2487 c) {
        return new class_2338(c.method_68083("x", 0), c.method_68083("y", 0), c.method_68083("z", 0));
    }

    /** Serializes a block set as a single-region v7 .litematic. */
    public static class_2487 write(String name, Map<class_2338, class_2680> blocks, class_2338 size) {
        List<class_2680> palette = new ArrayList<>();
        // Air takes palette index 0, so cells never written, left at zero, decode as air.
        palette.add(class_2246.field_10124.method_9564());
        Map<class_2680, Integer> ids = new HashMap<>();
        ids.put(palette.getFirst(), 0);
        for (class_2680 s : blocks.values()) {
            // Each distinct state is appended once, in first-seen order.
            ids.computeIfAbsent(s, k -> { palette.add(k); return palette.size() - 1; });
        }

        int sx = size.method_10263(), sy = size.method_10264(), sz = size.method_10260();
        // Same bit-width rule as parse, so written files read back with the same layout.
        int bits = Math.max(2, 32 - Integer.numberOfLeadingZeros(palette.size() - 1));
        long volume = (long) sx * sy * sz;
        // Rounds the bit count up to whole longs: 4x4x4 at 2 bits is 128 bits, 2 longs.
        long[] data = new long[(int) ((volume * bits + 63) / 64)];
        for (var e : blocks.entrySet()) {
            class_2338 p = e.getKey();
            // Same y, z, x order as parse; keys must lie in 0 to size-1 on every axis, since the
            // region sits at the origin.
            long i = ((long) p.method_10264() * sz + p.method_10260()) * sx + p.method_10263();
            long v = ids.get(e.getValue());
            long startBit = i * bits;
            int startLong = (int) (startBit >> 6);
            int endLong = (int) (((i + 1) * bits - 1) >> 6);
            int offset = (int) (startBit & 63);
            data[startLong] |= v << offset;
            // The high bits that did not fit go to the start of the next long.
            if (startLong != endLong) data[endLong] |= v >>> (64 - offset);
        }

        class_2499 pal = new class_2499();
        for (class_2680 s : palette) pal.add(class_2512.method_10686(s));
        class_2487 region = new class_2487();
        region.method_10566("Position", vecNbt(class_2338.field_10980));
        region.method_10566("Size", vecNbt(size));
        region.method_10566("BlockStatePalette", pal);
        region.method_10564("BlockStates", data);
        region.method_10566("TileEntities", new class_2499());
        region.method_10566("Entities", new class_2499());

        class_2487 regions = new class_2487();
        regions.method_10566(name, region);

        class_2487 meta = new class_2487();
        meta.method_10582("Name", name);
        meta.method_10582("Author", "Evade");
        meta.method_10566("EnclosingSize", vecNbt(size));
        meta.method_10569("RegionCount", 1);
        meta.method_10569("TotalBlocks", blocks.size());
        // Cast to int; volumes above Integer.MAX_VALUE would wrap.
        meta.method_10569("TotalVolume", (int) volume);

        class_2487 root = new class_2487();
        root.method_10569("Version", 7);
        root.method_10569("MinecraftDataVersion", class_155.method_16673().comp_4026().comp_4038());
        root.method_10566("Metadata", meta);
        root.method_10566("Regions", regions);
        return root;
    }

    private static class_2520 vecNbt(class_2338 p) {
        class_2487 c = new class_2487();
        c.method_10569("x", p.method_10263());
        c.method_10569("y", p.method_10264());
        c.method_10569("z", p.method_10260());
        return c;
    }
}
