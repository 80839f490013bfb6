/* Stand-in for Minecraft's SlotActionType (intermediary class_1713): plain state for the Evade mod to run on. */
package net.minecraft;

public enum class_1713 {
    field_7790("PICKUP"), field_7794("QUICK_MOVE"), field_7791("SWAP"), field_7796("CLONE"),
    field_7795("THROW"), field_7789("QUICK_CRAFT"), field_7793("PICKUP_ALL");

    private final String label;
    class_1713(String label) { this.label = label; }
    @Override public String toString() { return label; }
}
