/* Stand-in for Minecraft's ActionResult (intermediary class_1269): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1269 {
    public static final class_1269 field_5812 = new class_1269(true, "SUCCESS");
    public static final class_1269 field_21466 = new class_1269(true, "CONSUME");
    public static final class_1269 field_5814 = new class_1269(false, "FAIL");
    public static final class_1269 field_5811 = new class_1269(false, "PASS");
    private final boolean accepted;
    private final String label;

    private class_1269(boolean accepted, String label) { this.accepted = accepted; this.label = label; }
    public boolean method_23665() { return accepted; }
    @Override public String toString() { return label; }
}
