package net.privirex.render;

import com.mojang.blaze3d.pipeline.BlendFunction;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.DepthTestFunction;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.class_10799;
import net.minecraft.class_12247;
import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_2960;

/**
 * Custom render layers for ESP-style world rendering: no depth test (so boxes show
 * through walls) and no depth writes; the quad layer is translucent.
 */
public final class EvadeRenderLayers {
	/**
	 * Holds constants only.
	 */
	private EvadeRenderLayers() {
	}

	/**
	 * Pipelines must stay above LINES and QUADS: static fields initialize in textual order, and
	 * the layers read these.
	 */
	private static final RenderPipeline LINES_PIPELINE = RenderPipeline.builder(class_10799.field_56859)
			.withLocation(class_2960.method_60655("evade", "pipeline/esp_lines"))
			.withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
			.withDepthWrite(false)
			.build();

	/**
	 * Culling is off so faces stay visible from inside a box, and quad winding in RenderContext
	 * never hides a face.
	 */
	private static final RenderPipeline QUADS_PIPELINE = RenderPipeline.builder(class_10799.field_56860)
			.withLocation(class_2960.method_60655("evade", "pipeline/esp_quads"))
			.withVertexFormat(class_290.field_1576, VertexFormat.class_5596.field_27382)
			.withBlend(BlendFunction.TRANSLUCENT)
			.withCull(false)
			.withDepthTestFunction(DepthTestFunction.NO_DEPTH_TEST)
			.withDepthWrite(false)
			.build();

	public static final class_1921 LINES = class_1921.method_75940("evade_esp_lines",
			class_12247.method_75927(LINES_PIPELINE).method_75937().method_75938());

	public static final class_1921 QUADS = class_1921.method_75940("evade_esp_quads",
			class_12247.method_75927(QUADS_PIPELINE).method_75937().method_75938());
}
