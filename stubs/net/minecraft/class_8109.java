/* Stand-in for Minecraft's DamageSources (intermediary class_8109): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_8109 {
    /** explosion(source, attacker). */
    public class_1282 method_48819(class_1297 source, class_1297 attacker) { return new class_1282("explosion", source, attacker); }
}
