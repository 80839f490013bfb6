/* Stand-in for Minecraft's FishingBobberEntity (intermediary class_1536): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1536 extends class_1297 {
    private final class_1657 owner;
    public boolean field_23232; // caughtFish (a fish bites)

    public class_1536(class_1657 owner, class_1937 world) {
        super(world);
        this.owner = owner;
        name = "Fishing Bobber";
        dimensions(0.25f, 0.25f, 0.2125f);
        class_243 eye = owner.method_33571().method_1019(owner.method_5828(1f).method_1021(0.5));
        method_5808(eye.field_1352, eye.field_1351, eye.field_1350, 0, 0);
    }

    public class_1657 method_6947() { return owner; }
}
