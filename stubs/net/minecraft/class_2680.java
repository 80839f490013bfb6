/* Stand-in for Minecraft's BlockState (intermediary class_2680): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

/** One state per block and property values (the block keeps them), so == and equals agree as in the game. */
public final class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_26215() { return block.isAir(); }
    public boolean method_45474() { return block.isReplaceable(); }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.contains(block); }
    public Map<class_2769<?>, Comparable<?>> method_11656() { return values; }

    public boolean method_28498(class_2769<?> property) { return values.containsKey(property); }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        @SuppressWarnings("unchecked") T t = (T) v;
        return t;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.method_11898().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        Map<class_2769<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(property, value);
        return block.state(m);
    }

    public class_265 method_26218(class_1922 world, class_2338 pos) { return block.method_9530(this, world, pos, class_3726.method_16194()); }
    public class_265 method_26220(class_1922 world, class_2338 pos) { return method_26194(world, pos, class_3726.method_16194()); }
    public class_265 method_26194(class_1922 world, class_2338 pos, class_3726 context) { return block.method_9549(this, world, pos, context); }
    /**
     * Full only when the collision shape is the single box 0..1; a shape made of several boxes
     * that together fill the block counts as full in Minecraft but not in this stub.
     */
    public boolean method_26234(class_1922 world, class_2338 pos) { return method_26220(world, pos).isFullCube(); }
    /**
     * Needs one box of the shape to span the whole face, whereas Minecraft tests the face of the
     * merged shape, so a face filled only by several boxes reads as not solid here.
     */
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) { return method_26220(world, pos).coversFace(side); }
    public float method_26214(class_1922 world, class_2338 pos) { return block.hardness(); }
    public class_3610 method_26227() { return block.method_9545(this); }

    @Override public String toString() {
        String id = block.toString();
        return values.isEmpty() ? id : id + values.entrySet().stream().map(e -> e.getKey().method_11899() + "=" + e.getValue())
                .collect(Collectors.joining(",", "[", "]"));
    }
}
