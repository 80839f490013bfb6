/* Stand-in for Minecraft's Util (intermediary class_156): plain state for the Evade mod to run on. */
package net.minecraft;

import java.io.File;

public class class_156 {
    public static class_158 method_668() { return class_158.field_1133; }

    public enum class_158 {
        field_1133; // the running system

        /** Opening a file in the system's viewer is recorded as a client action. */
        public void method_672(File file) { class_310.method_1551().actions.add("open " + file); }
    }
}
