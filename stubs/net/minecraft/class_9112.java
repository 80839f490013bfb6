/* Stand-in for Minecraft's CookieStorage (intermediary class_9112): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_9112(java.util.Map<class_2960, byte[]> cookies) {}
