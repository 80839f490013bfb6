/* Stand-in for Minecraft's StringIdentifiable (intermediary class_3542): plain state for the Evade mod to run on. */
package net.minecraft;

public interface class_3542 {
    String method_15434();
}
