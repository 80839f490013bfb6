/* Stand-in for Minecraft's StatusEffects (intermediary class_1294): plain state for the Evade mod to run on. */
package net.minecraft;

/**
 * Only eight effects, each built directly with its key and color, where the game's class registers
 * many more.
 */
public final class class_1294 {
    private class_1294() {}

    public static final class_6880<class_1291> field_5904 = of("speed", 0x33EBFF);
    public static final class_6880<class_1291> field_5910 = of("strength", 0xFFC700);
    public static final class_6880<class_1291> field_5915 = of("instant_health", 0xF82423);
    public static final class_6880<class_1291> field_5924 = of("regeneration", 0xCD5CAB);
    public static final class_6880<class_1291> field_5907 = of("resistance", 0x9146F0);
    public static final class_6880<class_1291> field_5918 = of("fire_resistance", 0xFF9900);
    public static final class_6880<class_1291> field_5919 = of("blindness", 0x1F1F23);
    public static final class_6880<class_1291> field_5898 = of("absorption", 0x2552A5);

    private static class_6880<class_1291> of(String id, int color) {
        return new class_6880<>(class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("mob_effect")),
                class_2960.method_60656(id)), new class_1291("effect.minecraft." + id, color));
    }
}
