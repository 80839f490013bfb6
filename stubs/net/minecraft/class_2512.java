/* Stand-in for Minecraft's NbtHelper (intermediary class_2512): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public final class class_2512 {
    private class_2512() {}

    /** toBlockState(blocks, nbt): "Name" and "Properties" as the game writes them; unknown blocks read as air, unknown values are skipped. */
    public static class_2680 method_10681(class_2378<class_2248> blocks, class_2487 nbt) {
        class_2960 id = class_2960.method_12829(nbt.method_10558("Name").orElse(""));
        class_2248 block = id == null || !blocks.method_10250(id) ? null : blocks.method_63535(id);
        if (block == null) return class_2246.field_10124.method_9564();
        class_2680 state = block.method_9564();
        class_2487 props = nbt.method_68568("Properties");
        for (String key : props.method_10541()) {
            for (class_2769<?> p : block.properties)
                if (p.method_11899().equals(key)) state = with(state, p, props.method_10558(key).orElse(""));
        }
        return state;
    }

    /**
     * A value the property cannot parse leaves the state unchanged and reports nothing. The game's
     * NbtHelper logs a warning naming the property, the value and the state.
     */
    private static <T extends Comparable<T>> class_2680 with(class_2680 state, class_2769<T> property, String value) {
        Optional<T> v = property.method_11900(value);
        return v.isPresent() ? state.method_11657(property, v.get()) : state;
    }

    /** fromBlockState(state). */
    public static class_2487 method_10686(class_2680 state) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("Name", class_7923.field_41175.method_10221(state.method_26204()).toString());
        Map<class_2769<?>, Comparable<?>> values = state.method_11656();
        if (!values.isEmpty()) {
            class_2487 props = new class_2487();
            values.forEach((p, v) -> props.method_10582(p.method_11899(), name(p, v)));
            nbt.method_10566("Properties", props);
        }
        return nbt;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(class_2769<T> property, Comparable<?> value) { return property.method_11901((T) value); }
}
