package net.privirex.render;

import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

/**
 * Immediate-mode world rendering helper for PriviRex's ESP modules. All coordinates are
 * absolute world positions and are converted to camera-relative ones internally.
 */
public final class RenderContext {
	/**
	 * Each context is meant for one frame: cam is read once in the constructor and does not follow
	 * later camera moves.
	 */
	private final class_4587 matrices;
	private final class_4597 consumers;
	private final class_243 cam;
	/** Partial tick delta. */
	public final float tickDelta;
	/** Frame time. */
	public final float frameTime;

	public RenderContext(class_4587 matrices, class_4597 consumers, float tickDelta, float frameTime) {
		this.matrices = matrices;
		this.consumers = consumers;
		this.cam = class_310.method_1551().field_1773.method_19418().method_71156();
		this.tickDelta = tickDelta;
		this.frameTime = frameTime;
	}

	public class_243 cameraPos() {
		return cam;
	}

	public void line(class_243 a, class_243 b, int color, float width) {
		class_4588 vc = consumers.method_73477(EvadeRenderLayers.LINES);
		class_4587.class_4665 entry = matrices.method_23760();

		// Subtract in double before casting. At x = 30,000,000.5, a float would round to
		// 30,000,000, since floats there are spaced 2 apart.
		float ax = (float) (a.field_1352 - cam.field_1352);
		float ay = (float) (a.field_1351 - cam.field_1351);
		float az = (float) (a.field_1350 - cam.field_1350);
		float bx = (float) (b.field_1352 - cam.field_1352);
		float by = (float) (b.field_1351 - cam.field_1351);
		float bz = (float) (b.field_1350 - cam.field_1350);

		// Both vertices carry the segment direction as their normal, e.g. a=(0,0,0), b=(0,3,4)
		// gives len 5 and normal (0, 0.6, 0.8).
		float nx = bx - ax;
		float ny = by - ay;
		float nz = bz - az;
		float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz);
		// skip zero-length segments, which have no direction to normalize
		if (len < 1.0E-6f) return;
		nx /= len;
		ny /= len;
		nz /= len;

		vc.method_56824(entry, ax, ay, az).method_39415(color).method_60831(entry, nx, ny, nz).method_75298(width);
		vc.method_56824(entry, bx, by, bz).method_39415(color).method_60831(entry, nx, ny, nz).method_75298(width);
	}

	/**
	 * A box that is flat along an axis yields zero-length edges, which line skips.
	 */
	public void boxOutline(class_238 box, int color, float width) {
		class_243[] c = corners(box);
		// bottom, top, and the four verticals
		line(c[0], c[1], color, width);
		line(c[1], c[2], color, width);
		line(c[2], c[3], color, width);
		line(c[3], c[0], color, width);
		line(c[4], c[5], color, width);
		line(c[5], c[6], color, width);
		line(c[6], c[7], color, width);
		line(c[7], c[4], color, width);
		// c[i] and c[i + 4] share x and z because corners lists both levels in the same NW, NE,
		// SE, SW order.
		for (int i = 0; i < 4; i++) line(c[i], c[i + 4], color, width);
	}

	public void boxFilled(class_238 box, int color) {
		class_4588 vc = consumers.method_73477(EvadeRenderLayers.QUADS);
		class_4587.class_4665 entry = matrices.method_23760();

		float x1 = (float) (box.field_1323 - cam.field_1352);
		float y1 = (float) (box.field_1322 - cam.field_1351);
		float z1 = (float) (box.field_1321 - cam.field_1350);
		float x2 = (float) (box.field_1320 - cam.field_1352);
		float y2 = (float) (box.field_1325 - cam.field_1351);
		float z2 = (float) (box.field_1324 - cam.field_1350);

		quad(vc, entry, color, x1, y1, z1, x2, y1, z1, x2, y1, z2, x1, y1, z2); // bottom
		quad(vc, entry, color, x1, y2, z1, x1, y2, z2, x2, y2, z2, x2, y2, z1); // top
		quad(vc, entry, color, x1, y1, z1, x1, y2, z1, x2, y2, z1, x2, y1, z1); // north
		quad(vc, entry, color, x1, y1, z2, x2, y1, z2, x2, y2, z2, x1, y2, z2); // south
		quad(vc, entry, color, x1, y1, z1, x1, y1, z2, x1, y2, z2, x1, y2, z1); // west
		quad(vc, entry, color, x2, y1, z1, x2, y2, z1, x2, y2, z2, x2, y1, z2); // east
	}

	/** Filled horizontal quad at height {@code y} spanning (x1,z1)-(x2,z2). */
	public void flatQuad(double x1, double z1, double x2, double z2, double y, int color) {
		class_4588 vc = consumers.method_73477(EvadeRenderLayers.QUADS);
		class_4587.class_4665 entry = matrices.method_23760();

		// All four corners share fy; the vertices are emitted as a loop around the rectangle.
		float fy = (float) (y - cam.field_1351);
		float ax = (float) (x1 - cam.field_1352);
		float az = (float) (z1 - cam.field_1350);
		float bx = (float) (x2 - cam.field_1352);
		float bz = (float) (z2 - cam.field_1350);
		quad(vc, entry, color, ax, fy, az, ax, fy, bz, bx, fy, bz, bx, fy, az);
	}

	/**
	 * Vertices are emitted in argument order, so callers must pass them around the perimeter, not
	 * crosswise.
	 */
	private static void quad(class_4588 vc, class_4587.class_4665 entry, int color,
							 float x1, float y1, float z1, float x2, float y2, float z2,
							 float x3, float y3, float z3, float x4, float y4, float z4) {
		vc.method_56824(entry, x1, y1, z1).method_39415(color);
		vc.method_56824(entry, x2, y2, z2).method_39415(color);
		vc.method_56824(entry, x3, y3, z3).method_39415(color);
		vc.method_56824(entry, x4, y4, z4).method_39415(color);
	}

	/** corners: 0-3 = min y (NW, NE, SE, SW), 4-7 = max y (NW, NE, SE, SW) */
	private static class_243[] corners(class_238 b) {
		return new class_243[]{
				new class_243(b.field_1323, b.field_1322, b.field_1321), new class_243(b.field_1320, b.field_1322, b.field_1321),
				new class_243(b.field_1320, b.field_1322, b.field_1324), new class_243(b.field_1323, b.field_1322, b.field_1324),
				new class_243(b.field_1323, b.field_1325, b.field_1321), new class_243(b.field_1320, b.field_1325, b.field_1321),
				new class_243(b.field_1320, b.field_1325, b.field_1324), new class_243(b.field_1323, b.field_1325, b.field_1324),
		};
	}

	/** Point on the view vector one block ahead of the camera. */
	public class_243 crosshairPoint() {
		class_4184 camera = class_310.method_1551().field_1773.method_19418();
		// Position comes from construction time, but the camera's rotation is read at call time.
		return cam.method_1019(class_243.method_1030(camera.method_19329(), camera.method_19330()));
	}
}
