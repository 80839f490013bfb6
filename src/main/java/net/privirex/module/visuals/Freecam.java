package net.privirex.module.visuals;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_10185;
import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * Detaches the camera from the player and flies it around freely while the
 * player's horizontal movement is stopped.
 */
public class Freecam extends Module {

	private final NumberSetting speed = add(new NumberSetting("Speed", 1.0, 0.1, 5.0, 0.1));

	/**
	 * cameraPos interpolates between lastPos and pos.
	 */
	private class_243 pos = class_243.field_1353;
	private class_243 lastPos = class_243.field_1353;
	private float yaw, pitch;
	private class_10185 input = class_10185.field_54098;

	public Freecam() {
		super("Freecam", "Fly the camera around freely.", Category.VISUALS);
	}

	@Override
	protected void onEnable() {
		// Both positions start at the same point, so the first frame does not interpolate from the
		// origin.
		pos = lastPos = mc.field_1724.method_5836(1.0f);
		yaw = mc.field_1724.method_36454();
		pitch = mc.field_1724.method_36455();
	}

	@Override
	protected void onDisable() {
		mc.field_1769.method_3292();
	}

	public void setInput(class_10185 newInput) {
		this.input = newInput;
	}

	public void look(double dx, double dy) {
		yaw += (float) (dx * 0.15);
		// Pitch is clamped to -90..90 while yaw is left unbounded. Each input unit turns the view
		// by 0.15 degrees.
		pitch = class_3532.method_15363(pitch + (float) (dy * 0.15), -90f, 90f);
	}

	@Override
	public void onTick() {
		// Saved before moving, so cameraPos can blend from the previous tick to this one.
		lastPos = pos;

		double forward = (input.comp_3159() ? 1 : 0) - (input.comp_3160() ? 1 : 0);
		double strafe = (input.comp_3161() ? 1 : 0) - (input.comp_3162() ? 1 : 0);
		double vertical = (input.comp_3163() ? 1 : 0) - (input.comp_3164() ? 1 : 0);

		double radians = Math.toRadians(yaw);
		// The sprint input doubles the step. Speed 1.0 moves 2 blocks per tick while sprinting.
		double step = speed.get() * (input.comp_3165() ? 2 : 1);
		// At yaw 0, forward moves toward +Z. At yaw 90, forward gives motionX -1 per unit of step.
		double motionX = (-Math.sin(radians) * forward + Math.cos(radians) * strafe) * step;
		double motionZ = (Math.cos(radians) * forward + Math.sin(radians) * strafe) * step;

		pos = pos.method_1031(motionX, vertical * step, motionZ);

		// stop the real player's horizontal movement
		mc.field_1724.method_18800(0, mc.field_1724.method_18798().field_1351, 0);
	}

	public class_243 cameraPos(float tickDelta) {
		return lastPos.method_35590(pos, tickDelta);
	}

	public float yaw() {
		return yaw;
	}

	public float pitch() {
		return pitch;
	}
}
