/* Stand-in for Minecraft's VertexConsumerProvider (intermediary class_4597): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface class_4597 {
    class_4588 method_73477(class_1921 layer); // getBuffer

    /** Immediate: records the vertices each layer receives; drawing a layer moves them from pending to drawn. */
    class class_4598 implements class_4597 {
        /** Vertices given to a layer and not yet drawn. */
        public final Map<class_1921, List<Vertex>> pending = new LinkedHashMap<>();
        /** Vertices drawn (flushed), per layer, in order. */
        public final Map<class_1921, List<Vertex>> drawn = new LinkedHashMap<>();
        /** The layers drawn, in the order of the draw calls. */
        public final List<class_1921> flushes = new ArrayList<>();

        @Override
        public class_4588 method_73477(class_1921 layer) {
            List<Vertex> list = pending.computeIfAbsent(layer, k -> new ArrayList<>());
            return new class_4588() {
                private Vertex last;
                @Override public class_4588 method_22912(float x, float y, float z) { list.add(last = new Vertex(x, y, z)); return this; }
                @Override public class_4588 method_39415(int argb) { last.color = argb; return this; }
                @Override public class_4588 method_22914(float x, float y, float z) { last.nx = x; last.ny = y; last.nz = z; return this; }
                @Override public class_4588 method_75298(float width) { last.lineWidth = width; return this; }
            };
        }

        /** draw(layer): flushes what the layer holds. */
        public void method_22994(class_1921 layer) {
            flushes.add(layer);
            List<Vertex> list = pending.remove(layer);
            if (list != null) drawn.computeIfAbsent(layer, k -> new ArrayList<>()).addAll(list);
        }

        /** draw(): flushes every layer. */
        public void method_22993() { for (class_1921 l : new ArrayList<>(pending.keySet())) method_22994(l); }
    }

    /** One recorded vertex: position (after the matrix), ARGB color, normal, line width. */
    final class Vertex {
        public final float x, y, z;
        public int color;
        public float nx, ny, nz, lineWidth;

        Vertex(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

        @Override public String toString() {
            return String.format("(%.3f, %.3f, %.3f) #%08X n(%.3f, %.3f, %.3f) w%.1f", x, y, z, color, nx, ny, nz, lineWidth);
        }
    }
}
