/* Stand-in for Minecraft's Registries (intermediary class_7923): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_7923 {
    private class_7923() {}

    /** BLOCK: filled by the static fields of class_2246. */
    public static final class_7922<class_2248> field_41175 = new class_7922<>("block", "air", () -> class_2246.field_10124.hashCode());
    /** ITEM: filled by the static fields of class_1802 (each registered through class_2378.method_10230). */
    public static final class_7922<class_1792> field_41178 = new class_7922<>("item", "air", () -> class_1802.field_8162.hashCode());
}
