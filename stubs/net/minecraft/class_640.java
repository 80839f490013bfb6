/* Stand-in for Minecraft's PlayerListEntry (intermediary class_640): plain state for the Evade mod to run on. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_640 {
    private final GameProfile profile;
    private int latency;

    public class_640(GameProfile profile) { this(profile, 0); }
    public class_640(GameProfile profile, int latency) { this.profile = profile; this.latency = latency; }

    public GameProfile method_2966() { return profile; }
    public int method_2959() { return latency; }
    public void method_2970(int latency) { this.latency = latency; }
}
