/* Stand-in for Minecraft's TagKey (intermediary class_6862): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.function.Predicate;

public final class class_6862<T> {
    private final class_2960 id;
    private final Predicate<Object> members;

    /** A tag with the members the stand-in gives it (the game loads them from data packs). */
    public class_6862(class_2960 id, Predicate<Object> members) { this.id = id; this.members = members; }

    public boolean contains(Object value) { return value != null && members.test(value); }

    @Override public String toString() { return "TagKey[#" + id + "]"; }
}
