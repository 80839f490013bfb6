/* Stand-in for Minecraft's AbstractClientPlayerEntity (intermediary class_742): plain state for the Evade mod to run on. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_742 extends class_1657 {
    protected class_742(class_638 world, GameProfile profile) { super(world, profile); }

    public class_8685 method_52814() { return new class_8685(class_2960.method_60655("minecraft", "entity/player/wide/steve")); }
}
