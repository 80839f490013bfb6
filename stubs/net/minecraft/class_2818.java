/* Stand-in for Minecraft's WorldChunk (intermediary class_2818): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A view of one chunk column of a world: its block entities and its 16-high sections. */
public class class_2818 {
    private final class_1937 world;
    private final class_1923 pos;

    public class_2818(class_1937 world, class_1923 pos) { this.world = world; this.pos = pos; }

    public int method_32891() { return world.bottomY >> 4; }

    public Map<class_2338, class_2586> method_12214() {
        Map<class_2338, class_2586> out = new HashMap<>();
        world.blockEntities.forEach((p, be) -> { if (in(p)) out.put(p, be); });
        return out;
    }

    public class_2826[] method_12006() {
        int bottom = method_32891(), count = world.height >> 4;
        List<List<class_2680>> present = new ArrayList<>();
        for (int i = 0; i < count; i++) present.add(new ArrayList<>());
        world.blocks.forEach((p, s) -> {
            int i = (p.method_10264() >> 4) - bottom;
            if (in(p) && i >= 0 && i < count) present.get(i).add(s);
        });
        class_2826[] out = new class_2826[count];
        for (int i = 0; i < count; i++)
            out[i] = new class_2826(world, pos.method_8326(), (bottom + i) << 4, pos.method_8328(), present.get(i));
        return out;
    }

    private boolean in(class_2338 p) { return p.method_10263() >> 4 == pos.field_9181 && p.method_10260() >> 4 == pos.field_9180; }
}
