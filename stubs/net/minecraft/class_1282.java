/* Stand-in for Minecraft's DamageSource (intermediary class_1282): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1282 {
    private final String type;
    private final class_1297 source, attacker;

    public class_1282(String type, class_1297 source, class_1297 attacker) { this.type = type; this.source = source; this.attacker = attacker; }
    public String method_5525() { return type; }
    public class_1297 method_5526() { return source; }
    public class_1297 method_5529() { return attacker; }
}
