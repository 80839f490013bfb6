/* Stand-in for Minecraft's ExplosionS2CPacket (intermediary class_2664): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Optional;

/** center, and the knockback the local player gets (empty: none). */
public record class_2664(class_243 comp_2883, Optional<class_243> comp_2884) implements class_2596<Object> {}
