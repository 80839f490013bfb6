/* Stand-in for Minecraft's DeathScreen (intermediary class_418): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_418 extends class_437 {
    public final class_2561 message;

    public class_418(class_2561 message, boolean hardcore) {
        super(class_2561.method_43471(hardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
        this.message = message;
    }
}
