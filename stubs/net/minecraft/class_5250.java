/* Stand-in for Minecraft's MutableText (intermediary class_5250): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_5250 implements class_2561 {
    public final String text;
    public final List<class_124> formats = new ArrayList<>();
    public final List<class_2561> siblings = new ArrayList<>();

    public class_5250(String text) { this.text = text; }

    public class_5250 method_27692(class_124 f) { formats.add(f); return this; }
    public class_5250 method_10852(class_2561 t) { siblings.add(t); return this; }
    @Override public class_5250 method_27661() {
        class_5250 c = new class_5250(text);
        c.formats.addAll(formats);
        c.siblings.addAll(siblings);
        return c;
    }
    @Override public String getString() {
        StringBuilder sb = new StringBuilder(text);
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }
    /**
     * Gives only the plain text, unlike Minecraft's MutableText, whose toString also shows
     * content, siblings and style.
     */
    @Override public String toString() { return getString(); }
}
