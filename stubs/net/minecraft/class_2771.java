/* Stand-in for Minecraft's SlabType (intermediary class_2771): plain state for the Evade mod to run on. */
package net.minecraft;

public enum class_2771 implements class_3542 {
    field_12679("top"), field_12681("bottom"), field_12682("double");
    private final String id;
    class_2771(String id) { this.id = id; }
    @Override public String method_15434() { return id; }
    @Override public String toString() { return id; }
}
