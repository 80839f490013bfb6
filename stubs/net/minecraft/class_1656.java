/* Stand-in for Minecraft's PlayerAbilities (intermediary class_1656): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1656 {
    public boolean field_7480; // invulnerable
    public boolean field_7479; // flying
    public boolean field_7478; // allowFlying
    public boolean field_7477; // creativeMode
    public boolean field_7476 = true; // allowModifyWorld
    private float flySpeed = 0.05f, walkSpeed = 0.1f;

    public float method_7252() { return flySpeed; }
    public void method_7248(float speed) { flySpeed = speed; }
    public float method_7253() { return walkSpeed; }
}
