/* Stand-in for Minecraft's InputUtil (intermediary class_3675): plain state for the Evade mod to run on. */
package net.minecraft;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.lwjgl.glfw.GLFW;

public class class_3675 {
    private static final Map<String, class_306> KEYS = new HashMap<>();
    public static final class_306 field_16237 = class_307.field_1668.method_1447(-1);

    static {
        // Keyboard key names as the game spells them: GLFW_KEY_LEFT_SHIFT -> key.keyboard.left.shift, KP -> keypad.
        for (Field f : GLFW.class.getFields()) {
            String n = f.getName();
            if (!n.startsWith("GLFW_KEY_") || n.equals("GLFW_KEY_LAST") || f.getType() != int.class
                    || !Modifier.isStatic(f.getModifiers())) continue;
            try { class_307.field_1668.method_1447(f.getInt(null)); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        }
        for (int b = 0; b < 8; b++) class_307.field_1672.method_1447(b);
    }

    /** Whether a key is down: pressed through the window's input path, or held as GLFW reports it. */
    public static boolean method_15987(class_1041 window, int code) {
        return window.isKeyDown(code) || (code >= 0 && window.method_4490() != 0L && GLFW.glfwGetKey(window.method_4490(), code) == GLFW.GLFW_PRESS);
    }

    public static class_306 method_15985(int keyCode, int scanCode) {
        return keyCode == -1 ? class_307.field_1671.method_1447(scanCode) : class_307.field_1668.method_1447(keyCode);
    }

    /** The key named by a translation key; unknown names give field_16237. */
    public static class_306 method_15981(String translationKey) {
        class_306 k = KEYS.get(translationKey);
        if (k != null) return k;
        // Unknown names and unparsable numbers give field_16237 in this stub, unlike the game,
        // which throws for them.
        for (class_307 t : class_307.values()) {
            if (translationKey.startsWith(t.name + ".")) {
                try {
                    int code = Integer.parseInt(translationKey.substring(t.name.length() + 1));
                    return t.method_1447(t == class_307.field_1672 ? code - 1 : code);
                } catch (NumberFormatException e) { return field_16237; }
            }
        }
        return field_16237;
    }

    public enum class_307 {
        field_1668("key.keyboard"), field_1671("scancode"), field_1672("key.mouse");

        final String name;
        private final Map<Integer, class_306> byCode = new HashMap<>();

        class_307(String name) { this.name = name; }

        public class_306 method_1447(int code) {
            Map<String, class_306> keys = KEYS; // the outer class's key table is set up first
            class_306 k = byCode.get(code);
            if (k == null) {
                byCode.put(code, k = new class_306(this, code, keyName(this, code)));
                keys.putIfAbsent(k.method_1441(), k);
            }
            return k;
        }

        private static String keyName(class_307 t, int code) {
            if (t == field_1671) return "scancode." + code;
            if (t == field_1672) return switch (code) {
                case 0 -> "key.mouse.left"; case 1 -> "key.mouse.right"; case 2 -> "key.mouse.middle";
                default -> "key.mouse." + (code + 1);
            };
            if (code == -1) return "key.keyboard.unknown";
            for (Field f : GLFW.class.getFields()) {
                String n = f.getName();
                try {
                    if (n.startsWith("GLFW_KEY_") && !n.equals("GLFW_KEY_LAST") && f.getType() == int.class && f.getInt(null) == code)
                        return "key.keyboard." + n.substring(9).toLowerCase(Locale.ROOT).replace("kp_", "keypad_")
                                .replace("super", "win").replace('_', '.');
                } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
            }
            return "key.keyboard." + code;
        }
    }

    public static final class class_306 {
        private final class_307 type;
        private final int code;
        private final String translationKey;

        class_306(class_307 type, int code, String translationKey) { this.type = type; this.code = code; this.translationKey = translationKey; }

        public int method_1444() { return code; }
        public class_307 method_1442() { return type; }
        public String method_1441() { return translationKey; }
        /** Printable keyboard keys read as their character; the rest as their (untranslated) name. */
        public class_2561 method_27445() {
            // The key code itself is taken as the character, so the keyboard layout plays no part,
            // whereas the game asks GLFW for the layout's key name.
            if (type == class_307.field_1668 && code > 32 && code < 97) return class_2561.method_43470(String.valueOf((char) code));
            return class_2561.method_43471(translationKey);
        }
        @Override public String toString() { return translationKey; }
    }
}
