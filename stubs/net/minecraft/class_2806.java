/* Stand-in for Minecraft's ChunkStatus (intermediary class_2806): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_2806 {
    public static final class_2806 field_12803 = new class_2806("full");
    private final String id;

    private class_2806(String id) { this.id = id; }

    @Override public String toString() { return id; }
}
