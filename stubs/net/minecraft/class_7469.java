/* Stand-in for Minecraft's MessageSignatureData (intermediary class_7469): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_7469(byte[] data) {}
