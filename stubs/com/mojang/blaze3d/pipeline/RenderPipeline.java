/* Stand-in for Mojang's blaze3d RenderPipeline: holds what its builder is given, for the Evade mod to run on. */
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.class_2960;

/**
 * Holds only a location, vertex format and mode, blend, depth test, depth write and cull, while
 * Minecraft's RenderPipeline also carries shaders, samplers, uniforms and colour-write and
 * polygon-mode settings.
 */
public class RenderPipeline {
    public final class_2960 location;
    public final VertexFormat vertexFormat;
    public final VertexFormat.class_5596 vertexFormatMode;
    public final BlendFunction blend; // null: no blending
    public final DepthTestFunction depthTestFunction;
    public final boolean depthWrite, cull;

    private RenderPipeline(Builder b) {
        location = b.location; vertexFormat = b.vertexFormat; vertexFormatMode = b.vertexFormatMode; blend = b.blend;
        depthTestFunction = b.depthTestFunction; depthWrite = b.depthWrite; cull = b.cull;
    }

    public static Builder builder(Snippet... snippets) {
        Builder b = new Builder();
        for (Snippet s : snippets) s.applyTo(b);
        return b;
    }

    @Override public String toString() { return "RenderPipeline[" + location + "]"; }

    /** The settings a builder had, to start other pipelines from. */
    public record Snippet(class_2960 location, VertexFormat vertexFormat, VertexFormat.class_5596 vertexFormatMode, BlendFunction blend,
                          DepthTestFunction depthTestFunction, Boolean depthWrite, Boolean cull) {
        void applyTo(Builder b) {
            if (location != null) b.location = location;
            if (vertexFormat != null) { b.vertexFormat = vertexFormat; b.vertexFormatMode = vertexFormatMode; }
            if (blend != null) b.blend = blend;
            if (depthTestFunction != null) b.depthTestFunction = depthTestFunction;
            if (depthWrite != null) b.depthWrite = depthWrite;
            if (cull != null) b.cull = cull;
        }
    }

    public static class Builder {
        private class_2960 location;
        private VertexFormat vertexFormat;
        private VertexFormat.class_5596 vertexFormatMode;
        private BlendFunction blend;
        private DepthTestFunction depthTestFunction;
        private Boolean depthWrite, cull;

        public Builder withLocation(class_2960 location) { this.location = location; return this; }
        public Builder withVertexFormat(VertexFormat format, VertexFormat.class_5596 mode) { vertexFormat = format; vertexFormatMode = mode; return this; }
        public Builder withBlend(BlendFunction blend) { this.blend = blend; return this; }
        public Builder withDepthTestFunction(DepthTestFunction f) { depthTestFunction = f; return this; }
        public Builder withDepthWrite(boolean depthWrite) { this.depthWrite = depthWrite; return this; }
        public Builder withCull(boolean cull) { this.cull = cull; return this; }

        public Snippet buildSnippet() { return new Snippet(location, vertexFormat, vertexFormatMode, blend, depthTestFunction, depthWrite, cull); }

        public RenderPipeline build() {
            // Only these two are checked here, whereas Minecraft's build also throws without a
            // vertex format mode or vertex and fragment shaders.
            if (location == null || vertexFormat == null) throw new IllegalStateException("RenderPipeline needs a location and a vertex format");
            if (depthTestFunction == null) depthTestFunction = DepthTestFunction.LEQUAL_DEPTH_TEST;
            if (depthWrite == null) depthWrite = true;
            if (cull == null) cull = true;
            return new RenderPipeline(this);
        }
    }
}
