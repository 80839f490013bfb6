/* Stand-in for Minecraft's ShapeContext (intermediary class_3726): plain state for the Evade mod to run on. */
package net.minecraft;

public interface class_3726 {
    /** absent(): the context of no entity. */
    static class_3726 method_16194() { return class_3727.ABSENT; }
    /** of(entity). */
    static class_3726 method_16195(class_1297 entity) { return new class_3727(entity); }
}
