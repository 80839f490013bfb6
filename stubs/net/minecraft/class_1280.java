/* Stand-in for Minecraft's DamageUtil (intermediary class_1280): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_1280 {
    private class_1280() {}

    /** getDamageLeft: the game's armour formula. */
    public static float method_5496(class_1309 entity, float damage, class_1282 source, float armor, float toughness) {
        float f = 2f + toughness / 4f;
        float g = Math.max(armor * 0.2f, Math.min(20f, armor - damage / f));
        return damage * (1f - g / 25f);
    }
}
