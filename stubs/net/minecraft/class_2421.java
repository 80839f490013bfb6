/* Stand-in for Minecraft's NetherWartBlock (intermediary class_2421): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2421 extends class_2248 {
    public static final class_2758 field_11306 = class_2741.field_12497;

    public class_2421() { super(0, NO_COLLISION, field_11306); }
}
