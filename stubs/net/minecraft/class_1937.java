/* Stand-in for Minecraft's World (intermediary class_1937): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A world as plain state: block states by position (absent = air), block entities by position (made and
 * dropped with their blocks), a list of entities, light levels, time of day and weather.
 */
public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 = key("overworld"), field_25180 = key("the_nether");

    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    /** Light levels set by the game or a test; absent = 0 block light, {@link #skyLight} sky light. */
    public final Map<class_2338, Integer> blockLightLevels = new HashMap<>(), skyLightLevels = new HashMap<>();
    public int skyLight = 15;
    public int bottomY = -64, height = 384;
    public class_5321<class_1937> registryKey = field_25179;
    public class_6880<class_1959> biome = new class_6880<>(class_5321.method_29179(
            class_5321.method_29180(class_2960.method_60656("worldgen/biome")), class_2960.method_60656("plains")), new class_1959());
    public long time, timeOfDay;
    public float rainGradient, thunderGradient;
    public final class_9094 tickManager = new class_9094();
    public final class_8109 damageSources = new class_8109();
    public final class_9895 fuelRegistry = new class_9895();
    private final boolean client;

    protected class_1937(boolean client) { this.client = client; }

    private static class_5321<class_1937> key(String id) {
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("dimension")), class_2960.method_60656(id));
    }

    public boolean method_8608() { return client; }
    public class_5321<class_1937> method_27983() { return registryKey; }
    /**
     * One biome for every position, with pos ignored, while the game looks the biome up by
     * position.
     */
    public class_6880<class_1959> method_23753(class_2338 pos) { return biome; }
    public int method_31607() { return bottomY; }
    public int method_31600() { return bottomY + height - 1; }

    // blocks
    @Override public class_2680 method_8320(class_2338 pos) {
        class_2680 s = blocks.get(pos);
        return s == null ? class_2246.field_10124.method_9564() : s;
    }
    @Override public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    @Override public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /** setBlockState(pos, state): stores the state, and makes, keeps or drops the block entity its block carries. */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        // There is no height-limit check, no update flags, no neighbour updates and no block
        // callbacks, unlike the game's setBlockState.
        class_2680 old = state.method_26215() ? blocks.remove(pos) : blocks.put(pos, state);
        class_2586 be = blockEntities.get(pos);
        if (state.method_26204().blockEntity == null) blockEntities.remove(pos);
        else if (be != null && old != null && old.method_26204() == state.method_26204()) be.method_31664(state);
        else blockEntities.put(pos, state.method_26204().blockEntity.apply(pos, state));
        return old != state;
    }

    public int method_8314(class_1944 type, class_2338 pos) {
        return type == class_1944.field_9282 ? blockLightLevels.getOrDefault(pos, 0) : skyLightLevels.getOrDefault(pos, skyLight);
    }

    /** canPlace(state, pos, context): no entity (other than dropped items) is in the way of the state's collision box. */
    public boolean method_8628(class_2680 state, class_2338 pos, class_3726 context) {
        class_265 shape = state.method_26194(this, pos, context);
        for (class_238 b : shape.boxes) {
            class_238 at = b.method_989(pos.method_10263(), pos.method_10264(), pos.method_10260());
            for (class_1297 e : entities)
                if (!e.method_31481() && !(e instanceof class_1542) && e.method_5829().method_994(at)) return false;
        }
        return true;
    }

    /** isSpaceEmpty(entity, box): no block's collision shape (seen by that entity) overlaps the box. */
    public boolean method_8587(class_1297 entity, class_238 box) {
        class_3726 ctx = entity == null ? class_3726.method_16194() : class_3726.method_16195(entity);
        // Only block collision shapes count here, while the game's isSpaceEmpty also fails on
        // hard-collision entities and, for a given entity, on the world border.
        int x0 = (int) Math.floor(box.field_1323 - 1.0E-7), x1 = (int) Math.floor(box.field_1320 + 1.0E-7);
        int y0 = (int) Math.floor(box.field_1322 - 1.0E-7), y1 = (int) Math.floor(box.field_1325 + 1.0E-7);
        int z0 = (int) Math.floor(box.field_1321 - 1.0E-7), z1 = (int) Math.floor(box.field_1324 + 1.0E-7);
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) {
                    class_2338 p = new class_2338(x, y, z);
                    class_2680 s = method_8320(p);
                    if (s.method_26215()) continue;
                    for (class_238 b : s.method_26194(this, p, ctx).boxes)
                        if (b.method_989(x, y, z).method_994(box)) return false;
                }
        return true;
    }

    // entities
    public class_1297 method_8469(int id) {
        for (class_1297 e : entities) if (e.method_5628() == id) return e;
        return null;
    }
    /** getOtherEntities(except, box). */
    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> out = new ArrayList<>();
        for (class_1297 e : entities) if (e != except && e.method_5829().method_994(box)) out.add(e);
        return out;
    }
    /** getEntitiesByClass(type, box, predicate). */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && e.method_5829().method_994(box) && predicate.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    // time and weather
    public long method_8510() { return time; }
    public long method_8532() { return timeOfDay; }
    /**
     * The delta is ignored here and in method_8478, while the game blends the previous and current
     * gradients by it.
     */
    public float method_8430(float delta) { return rainGradient; }
    public float method_8478(float delta) { return thunderGradient * rainGradient; }
    public void method_8519(float v) { rainGradient = Math.max(0, Math.min(1, v)); }
    public void method_8496(float v) { thunderGradient = Math.max(0, Math.min(1, v)); }
    public boolean method_8419() { return method_8430(1) > 0.2f; }
    /**
     * Unlike the game, there is no check that the dimension has sky light and no ceiling, so a
     * nether world can thunder here.
     */
    public boolean method_8546() { return method_8478(1) > 0.9f; }

    public class_9094 method_54719() { return tickManager; }
    public class_8109 method_48963() { return damageSources; }
    public class_9895 method_61269() { return fuelRegistry; }
}
