/* Stand-in for Minecraft's PillarBlock (intermediary class_2465): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2465 extends class_2248 {
    public static final class_2754<class_2350.class_2351> field_11459 = class_2741.field_12496;

    public class_2465(float hardness) {
        super(hardness, 0, field_11459);
        method_9590(method_9564().method_11657(field_11459, class_2350.class_2351.field_11052));
    }
}
