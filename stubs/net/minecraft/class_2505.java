/* Stand-in for Minecraft's NbtSizeTracker (intermediary class_2505): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2505 {
    public final long maxBytes;

    public class_2505(long maxBytes, int maxDepth) { this.maxBytes = maxBytes; }

    /** ofUnlimitedBytes(). */
    public static class_2505 method_53898() { return new class_2505(Long.MAX_VALUE, 512); }
}
