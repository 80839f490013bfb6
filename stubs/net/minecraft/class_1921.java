/* Stand-in for Minecraft's RenderLayer (intermediary class_1921): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1921 {
    public final String name;
    public final class_12247 setup;

    private class_1921(String name, class_12247 setup) { this.name = name; this.setup = setup; }

    public static class_1921 method_75940(String name, class_12247 setup) { return new class_1921(name, setup); }

    @Override public String toString() { return "RenderLayer[" + name + "]"; }
}
