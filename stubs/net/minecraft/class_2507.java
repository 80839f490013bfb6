/* Stand-in for Minecraft's NbtIo (intermediary class_2507): plain state for the Evade mod to run on. */
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.kyori.adventure.nbt.*;

/** Reads and writes gzip-compressed NBT with adventure-nbt, converting to and from the plain compounds and lists. */
public final class class_2507 {
    private class_2507() {}

    /** readCompressed(stream, tracker). */
    public static class_2487 method_10629(InputStream in, class_2505 tracker) throws IOException {
        // Only the tracker's byte limit reaches the reader. The depth given to class_2505 is
        // dropped there, so no depth limit from the tracker is applied. The game's readCompressed
        // checks both limits.
        BinaryTagIO.Reader reader = tracker.maxBytes == Long.MAX_VALUE ? BinaryTagIO.unlimitedReader() : BinaryTagIO.reader(tracker.maxBytes);
        return (class_2487) from(reader.read(in, BinaryTagIO.Compression.GZIP));
    }
    /** writeCompressed(nbt, stream). */
    public static void method_10634(class_2487 nbt, OutputStream out) throws IOException {
        BinaryTagIO.writer().write((CompoundBinaryTag) to(nbt), out, BinaryTagIO.Compression.GZIP);
    }
    /** writeCompressed(nbt, path). */
    public static void method_30614(class_2487 nbt, Path path) throws IOException {
        // Files.newOutputStream with no options creates, truncates and writes, without SYNC or a
        // buffer. The game's NbtIo opens the file with SYNC as well.
        try (OutputStream out = Files.newOutputStream(path)) { method_10634(nbt, out); }
    }

    static class_2520 from(BinaryTag tag) {
        if (tag instanceof CompoundBinaryTag c) {
            class_2487 out = new class_2487();
            for (String k : c.keySet()) out.method_10566(k, from(c.get(k)));
            return out;
        }
        if (tag instanceof ListBinaryTag l) {
            class_2499 out = new class_2499();
            for (BinaryTag t : l) out.add(from(t));
            return out;
        }
        return new class_2520.Value(switch (tag) {
            case ByteBinaryTag t -> t.value(); case ShortBinaryTag t -> t.value(); case IntBinaryTag t -> t.value();
            case LongBinaryTag t -> t.value(); case FloatBinaryTag t -> t.value(); case DoubleBinaryTag t -> t.value();
            case StringBinaryTag t -> t.value(); case ByteArrayBinaryTag t -> t.value(); case IntArrayBinaryTag t -> t.value();
            case LongArrayBinaryTag t -> t.value();
            default -> throw new IllegalArgumentException("Unsupported NBT tag " + tag.type());
        });
    }

    static BinaryTag to(class_2520 e) {
        if (e instanceof class_2487 c) {
            CompoundBinaryTag.Builder b = CompoundBinaryTag.builder();
            c.entries.forEach((k, v) -> b.put(k, to(v)));
            return b.build();
        }
        if (e instanceof class_2499 l) {
            if (l.isEmpty()) return ListBinaryTag.empty();
            List<BinaryTag> tags = l.stream().map(class_2507::to).toList();
            boolean same = tags.stream().allMatch(t -> t.type() == tags.get(0).type());
            ListBinaryTag.Builder<BinaryTag> b = same ? ListBinaryTag.builder() : ListBinaryTag.heterogeneousListBinaryTag();
            tags.forEach(b::add);
            return b.build();
        }
        return switch (((class_2520.Value) e).value()) {
            case Byte v -> ByteBinaryTag.byteBinaryTag(v); case Short v -> ShortBinaryTag.shortBinaryTag(v);
            case Integer v -> IntBinaryTag.intBinaryTag(v); case Long v -> LongBinaryTag.longBinaryTag(v);
            case Float v -> FloatBinaryTag.floatBinaryTag(v); case Double v -> DoubleBinaryTag.doubleBinaryTag(v);
            case String v -> StringBinaryTag.stringBinaryTag(v); case byte[] v -> ByteArrayBinaryTag.byteArrayBinaryTag(v);
            case int[] v -> IntArrayBinaryTag.intArrayBinaryTag(v); case long[] v -> LongArrayBinaryTag.longArrayBinaryTag(v);
            default -> throw new IllegalArgumentException("Unsupported NBT value " + e);
        };
    }
}
