/* Stand-in for Minecraft's PotionContentsComponent (intermediary class_1844): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.List;

public final class class_1844 {
    private final List<class_1293> effects;

    public class_1844(List<class_1293> effects) { this.effects = List.copyOf(effects); }
    /** getEffects. */
    public Iterable<class_1293> method_57397() { return effects; }
}
