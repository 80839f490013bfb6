package net.privirex.util;

import net.minecraft.class_1041;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

/** Proyección 3D→pantalla para markers de mundo. */
public final class Projection {

	/** FOV vertical usado para la proyección. */
	public static float fov = 70f;

	private Projection() {}

	/**
	 * @return {x, y} en píxeles GUI, o null si el punto está detrás de la cámara.
	 */
	public static double[] toScreen(class_243 world) {
		class_310 mc = class_310.method_1551();
		class_4184 cam = mc.field_1773.method_19418();
		class_243 rel = world.method_1020(cam.method_71156());

		Vector3f v = new Vector3f((float) rel.field_1352, (float) rel.field_1351, (float) rel.field_1350);
		cam.method_23767().conjugate(new Quaternionf()).transform(v);

		class_1041 window = mc.method_22683();
		float aspect = (float) window.method_4489() / Math.max(1, window.method_4506());
		Matrix4f proj = new Matrix4f().perspective((float) Math.toRadians(fov), aspect, 0.05f, 4096f);

		Vector4f clip = proj.transform(new Vector4f(v, 1f));
		if (clip.w <= 0.01f) return null; // detrás de la cámara

		double nx = clip.x / clip.w;
		double ny = clip.y / clip.w;
		int w = window.method_4486();
		int h = window.method_4502();
		return new double[]{(nx + 1) / 2 * w, (1 - ny) / 2 * h};
	}
}
