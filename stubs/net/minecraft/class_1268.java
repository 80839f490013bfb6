/* Stand-in for Minecraft's Hand (intermediary class_1268): plain state for the Evade mod to run on. */
package net.minecraft;

public enum class_1268 {
    field_5808("MAIN_HAND"), field_5810("OFF_HAND");

    private final String label;
    class_1268(String label) { this.label = label; }
    @Override public String toString() { return label; }
}
