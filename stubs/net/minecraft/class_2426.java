/* Stand-in for Minecraft's ObserverBlock (intermediary class_2426): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2426 extends class_2248 {
    public class_2426(float hardness) {
        super(hardness, 0, class_2741.field_12525);
        method_9590(method_9564().method_11657(class_2741.field_12525, class_2350.field_11035));
    }
}
