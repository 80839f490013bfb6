/* Stand-in for Minecraft's FluidState (intermediary class_3610): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_3610 {
    public static final class_3610 EMPTY = new class_3610("empty", 0, false);

    /** fluid: the fluid's id path ("empty", "water", "flowing_water", "lava", "flowing_lava"). */
    public final String fluid;
    private final int level;
    private final boolean falling;

    public class_3610(String fluid, int level, boolean falling) { this.fluid = fluid; this.level = level; this.falling = falling; }

    public boolean method_15769() { return fluid.equals("empty"); }
    public boolean method_15771() { return !method_15769() && !fluid.startsWith("flowing_"); }
    public boolean method_15767(class_6862<class_3610> tag) { return tag.contains(fluid); }

    @Override public String toString() { return "FluidState{" + fluid + (method_15769() ? "" : ", level=" + level + (falling ? ", falling" : "")) + "}"; }
}
