/* Stand-in for Minecraft's RenderPipelines (intermediary class_10799): plain state for the Evade mod to run on. */
package net.minecraft;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

public class class_10799 {
    /** Lines snippet. */
    public static final RenderPipeline.Snippet field_56859 = RenderPipeline.builder()
            .withVertexFormat(class_290.field_29337, VertexFormat.class_5596.field_27377).withBlend(BlendFunction.TRANSLUCENT).buildSnippet();
    /** Position-color snippet (quads). */
    public static final RenderPipeline.Snippet field_56860 = RenderPipeline.builder()
            .withVertexFormat(class_290.field_1576, VertexFormat.class_5596.field_27382).buildSnippet();
    /** GUI textured. */
    public static final RenderPipeline field_56883 = RenderPipeline.builder(field_56860)
            .withLocation(class_2960.method_60656("pipeline/gui_textured")).withBlend(BlendFunction.TRANSLUCENT).build();
}
