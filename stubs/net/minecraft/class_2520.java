/* Stand-in for Minecraft's NbtElement (intermediary class_2520): plain state for the Evade mod to run on. */
package net.minecraft;

public interface class_2520 {
    /** Any NBT value but a compound or a list: a Byte, Short, Integer, Long, Float, Double, String, byte[], int[] or long[]. */
    record Value(Object value) implements class_2520 {
        @Override public String toString() {
            return value instanceof long[] a ? java.util.Arrays.toString(a) : value instanceof int[] a ? java.util.Arrays.toString(a)
                    : value instanceof byte[] a ? java.util.Arrays.toString(a) : value instanceof String s ? '"' + s + '"' : String.valueOf(value);
        }
    }
}
