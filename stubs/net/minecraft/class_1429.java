/* Stand-in for Minecraft's AnimalEntity (intermediary class_1429): plain state for the Evade mod to run on. */
package net.minecraft;

public abstract class class_1429 extends class_1309 {
    public int field_6745; // loveTicks

    protected class_1429(class_1937 world) { super(world); }

    public boolean method_6479() { return field_6745 > 0; }
    public abstract boolean method_6481(class_1799 stack);

    @Override public class_1269 method_5688(class_1657 player, class_1268 hand) { return method_5992(player, hand); }
    /** interactMob: feeding a breeding item to a grown animal puts it in love and uses one item. */
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 s = player.method_5998(hand);
        if (method_6481(s) && !method_6109() && !method_6479()) {
            if (!player.method_68878()) s.method_7934(1);
            field_6745 = 600;
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }
}
