/* Stand-in for Minecraft's Text (intermediary class_2561): plain state for the Evade mod to run on. */
package net.minecraft;

public interface class_2561 {
    String getString();
    class_5250 method_27661();
    static class_5250 method_43470(String text) { return new class_5250(text); }
    /** Translatable text; there are no language files here, so it reads as its key. */
    static class_5250 method_43471(String key) { return new class_5250(key); }
}
