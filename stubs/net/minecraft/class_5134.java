/* Stand-in for Minecraft's EntityAttributes (intermediary class_5134): plain state for the Evade mod to run on. */
package net.minecraft;

/**
 * Only four attributes exist here, while Minecraft's EntityAttributes also holds max health,
 * movement speed and more.
 */
public final class class_5134 {
    private class_5134() {}

    public static final class_6880<class_1320> field_23721 = of("attack_damage", 2.0);
    public static final class_6880<class_1320> field_23723 = of("attack_speed", 4.0);
    public static final class_6880<class_1320> field_23724 = of("armor", 0.0);
    public static final class_6880<class_1320> field_23725 = of("armor_toughness", 0.0);

    private static class_6880<class_1320> of(String id, double fallback) {
        return new class_6880<>(class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("attribute")),
                class_2960.method_60656(id)), new class_1320("attribute.name." + id, fallback));
    }
}
