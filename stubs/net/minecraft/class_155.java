/* Stand-in for Minecraft's SharedConstants (intermediary class_155): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_155 {
    private static final class_6489 VERSION = new class_6489(new class_6595(4671));

    public static class_6489 method_16673() { return VERSION; }
}
