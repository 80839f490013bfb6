/* Stand-in for Minecraft's FluidTags (intermediary class_3486): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_3486 {
    private class_3486() {}

    public static final class_6862<class_3610> field_15517 = new class_6862<>(class_2960.method_60656("water"),
            f -> f.equals("water") || f.equals("flowing_water"));
    public static final class_6862<class_3610> field_15518 = new class_6862<>(class_2960.method_60656("lava"),
            f -> f.equals("lava") || f.equals("flowing_lava"));
}
