/* Stand-in for Minecraft's Input (intermediary class_744): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_744 {
    public class_10185 field_54155 = class_10185.field_54098; // playerInput
    protected class_241 field_55868 = class_241.field_1340; // movementVector

    public void method_3129() {}
    public class_241 method_3128() { return field_55868; }
}
