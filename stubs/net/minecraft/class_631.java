/* Stand-in for Minecraft's ClientChunkManager (intermediary class_631): plain state for the Evade mod to run on. */
package net.minecraft;

/** Every chunk of the world counts as loaded; each look-up gives a view of the world's blocks in that chunk. */
public class class_631 {
    private final class_638 world;

    public class_631(class_638 world) { this.world = world; }

    /** getChunk(x, z, status, create). */
    public class_2818 method_2857(int x, int z, class_2806 status, boolean create) { return new class_2818(world, new class_1923(x, z)); }
}
