package net.privirex.module.world;

import net.privirex.mixin.InteractionManagerAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.util.Theme;
import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_3965;

/**
 * Keeps breaking one block while you look elsewhere. With Auto Rebind the
 * target follows whatever block you attack.
 */
public class PacketMine extends Module {
	private final BooleanSetting rebind = add(new BooleanSetting("Auto Rebind", true));

	private class_2338 target;
	private class_2350 face;

	public PacketMine() {
		super("PacketMine", "Keeps breaking one block while you look elsewhere.", Category.WORLD);
	}

	/** Sets the block to keep mining and the side to mine it from. */
	public void setTarget(class_2338 pos, class_2350 side) {
		this.target = pos;
		this.face = side;
	}

	@Override
	public void onTick() {
		if (mc.field_1755 != null) return;
		// Keep the queued block updated while attack is held (rebind).
		if ((target == null || rebind.get()) && mc.field_1690.field_1886.method_1434()
				&& mc.field_1765 instanceof class_3965 hit
				&& hit.method_17783() == class_239.class_240.field_1332) {
			target = hit.method_17777();
			face = hit.method_17780();
		}
		if (target == null) return;

		// Drop the target once the block breaks.
		if (mc.field_1687.method_8320(target).method_26215()) {
			target = null;
			return;
		}

		// Reset the block breaking cooldown so breaking continues every tick.
		((InteractionManagerAccessor) mc.field_1761).evade$setBlockBreakingCooldown(0);
		class_2350 d = face != null ? face : class_2350.field_11036;
		if (mc.field_1724.method_68878()) {
			mc.field_1761.method_2910(target, d);
		} else {
			mc.field_1761.method_2902(target, d);
		}
		mc.field_1724.method_6104(class_1268.field_5808);
	}

	@Override
	public void onRender(RenderContext ctx) {
		if (target != null) ctx.boxOutline(new class_238(target), Theme.RED, 2f);
	}

	@Override
	protected void onDisable() { target = null; }

	public class_2338 target() { return target; }
}
