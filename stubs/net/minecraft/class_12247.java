/* Stand-in for Minecraft's RenderSetup (intermediary class_12247): plain state for the Evade mod to run on. */
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public class class_12247 {
    public final RenderPipeline pipeline;
    /** Whether the builder's method_75937 option was set. */
    public final boolean option75937;

    private class_12247(RenderPipeline pipeline, boolean option75937) { this.pipeline = pipeline; this.option75937 = option75937; }

    public static Builder method_75927(RenderPipeline pipeline) { return new Builder(pipeline); }

    public static final class Builder {
        private final RenderPipeline pipeline;
        private boolean option75937;

        private Builder(RenderPipeline pipeline) { this.pipeline = pipeline; }

        public Builder method_75937() { option75937 = true; return this; }
        public class_12247 method_75938() { return new class_12247(pipeline, option75937); }
    }
}
