/* Stand-in for Minecraft's LightType (intermediary class_1944): plain state for the Evade mod to run on. */
package net.minecraft;

public enum class_1944 {
    field_9284, field_9282
}
