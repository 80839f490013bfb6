/* Stand-in for Minecraft's ChatScreen (intermediary class_408): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_408 extends class_437 {
    public final String originalText;

    public class_408(String originalText, boolean draft) {
        super(class_2561.method_43471("chat_screen.title"));
        this.originalText = originalText;
    }

    /** Sends what was typed, as the chat screen does: trimmed, empty lines dropped, a leading / makes a command. */
    public void method_44056(String text, boolean addToHistory) {
        text = text.strip();
        if (text.isEmpty()) return;
        class_634 nh = class_310.method_1551().method_1562();
        if (nh == null) return;
        if (text.startsWith("/")) nh.method_45730(text.substring(1));
        else nh.method_45729(text);
    }
}
