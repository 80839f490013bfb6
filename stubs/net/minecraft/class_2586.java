/* Stand-in for Minecraft's BlockEntity (intermediary class_2586): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2586 {
    protected final class_2338 pos;
    protected class_2680 cachedState;

    public class_2586(class_2338 pos, class_2680 state) { this.pos = pos; this.cachedState = state; }

    public class_2338 method_11016() { return pos; }
    public class_2680 method_11010() { return cachedState; }
    public void method_31664(class_2680 state) { cachedState = state; }

    @Override public String toString() { return getClass().getSimpleName() + "{" + pos.method_23854() + " " + cachedState + "}"; }
}
