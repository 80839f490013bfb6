/* Stand-in for Minecraft's SheepEntity (intermediary class_1472): plain state for the Evade mod to run on. */
package net.minecraft;

/**
 * Shearing here only flags the sheep and damages the shears; the game also drops wool.
 */
public class class_1472 extends class_1429 {
    private boolean sheared;

    public class_1472(class_1937 world) { super(world); name = "Sheep"; dimensions(0.9f, 1.3f, 1.235f); setMaxHealth(8f); method_6033(8f); }

    @Override public boolean method_6481(class_1799 stack) { return stack.method_31574(class_1802.field_8861); }
    public boolean method_6629() { return sheared; }
    public void method_6635(boolean sheared) { this.sheared = sheared; }
    /** isShearable. */
    public boolean method_27072() { return method_5805() && !sheared && !method_6109(); }

    @Override public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 s = player.method_5998(hand);
        if (s.method_31574(class_1802.field_8868) && method_27072()) {
            sheared = true;
            s.method_7974(s.method_7919() + 1);
            return class_1269.field_5812;
        }
        return super.method_5992(player, hand);
    }
}
