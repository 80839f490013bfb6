/* Stand-in for Minecraft's BlockHalf (intermediary class_2760): plain state for the Evade mod to run on. */
package net.minecraft;

public enum class_2760 implements class_3542 {
    field_12619("top"), field_12617("bottom");
    private final String id;
    class_2760(String id) { this.id = id; }
    @Override public String method_15434() { return id; }
    @Override public String toString() { return id; }
}
