/* Stand-in for Minecraft's ItemTags (intermediary class_3489): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.function.Predicate;

/** The item tags the mod asks about, with the members of the game's data for the items the stand-in has. */
public final class class_3489 {
    private class_3489() {}

    public static final class_6862<class_1792> field_42611 = tag("swords", p -> p.endsWith("_sword"));
    public static final class_6862<class_1792> field_63257 = tag("spears", p -> p.endsWith("_spear"));

    private static class_6862<class_1792> tag(String id, Predicate<String> path) {
        return new class_6862<>(class_2960.method_60656(id),
                o -> o instanceof class_1792 i && path.test(class_7923.field_41178.method_10221(i).method_12832()));
    }
}
