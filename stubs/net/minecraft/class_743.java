/* Stand-in for Minecraft's KeyboardInput (intermediary class_743): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_743 extends class_744 {
    private final class_315 field_3902;

    public class_743(class_315 options) { this.field_3902 = options; }

    /** Reads the movement keys into the player input and the (normalised) movement vector. */
    @Override
    public void method_3129() {
        class_315 o = field_3902;
        field_54155 = new class_10185(o.field_1894.method_1434(), o.field_1881.method_1434(), o.field_1913.method_1434(),
                o.field_1849.method_1434(), o.field_1903.method_1434(), o.field_1832.method_1434(), o.field_1867.method_1434());
        float fwd = (field_54155.comp_3159() ? 1 : 0) - (field_54155.comp_3160() ? 1 : 0);
        float side = (field_54155.comp_3161() ? 1 : 0) - (field_54155.comp_3162() ? 1 : 0);
        float len = (float) Math.sqrt(fwd * fwd + side * side);
        field_55868 = len < 1.0E-5f ? class_241.field_1340 : new class_241(side / len, fwd / len);
    }
}
