/* Stand-in for Minecraft's IntegratedServer (intermediary class_1132): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1132 {
    private final class_5219 saveProperties;

    public class_1132(String levelName) { this.saveProperties = new class_5219(levelName); }

    public class_5219 method_27728() { return saveProperties; }
}
