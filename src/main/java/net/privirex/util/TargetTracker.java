package net.privirex.util;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Objetivo compartido.
 *
 * <p>El objetivo sigue a la ÚLTIMA entidad viva que golpeaste hasta que
 * desaparezca, muera, se aleje más de 64 bloques o pasen
 * {@value #COMBAT_TIMEOUT_MS} ms sin pegarle. Sin combate, es la entidad
 * a la que estás mirando.</p>
 */
public final class TargetTracker {

	private static final class_310 mc = class_310.method_1551();

	private static final long COMBAT_TIMEOUT_MS = 6000L;
	private static final double LOOK_RANGE = 64.0;

	private static class_1309 combatTarget;
	private static long lastHit;
	private static class_1309 lookTarget;

	private TargetTracker() {}

	/** Registra la entidad atacada como objetivo de combate. */
	public static void onAttack(class_1297 e) {
		if (e instanceof class_1309 l) {
			combatTarget = l;
			lastHit = System.currentTimeMillis();
		}
	}

	/** Actualiza los objetivos; se llama una vez por tick. */
	public static void tick() {
		if (combatTarget != null) {
			if (combatTarget.method_31481() || !combatTarget.method_5805()
					|| System.currentTimeMillis() - lastHit > COMBAT_TIMEOUT_MS
					|| mc.field_1724.method_5858(combatTarget) > 64 * 64) {
				combatTarget = null;
			}
		}
		lookTarget = raycastLook();
	}

	/** Objetivo actual: el de combate, o a quien estás mirando. Puede ser null. */
	public static class_1309 get() {
		return combatTarget != null ? combatTarget : lookTarget;
	}

	public static boolean inCombat() {
		return combatTarget != null;
	}

	private static class_1309 raycastLook() {
		if (mc.field_1765 instanceof class_3966 hit
				&& hit.method_17782() instanceof class_1309 living) {
			return living;
		}

		class_243 eye = mc.field_1724.method_5836(1f);
		class_243 look = mc.field_1724.method_5828(1f);
		class_243 end = eye.method_1019(look.method_1021(LOOK_RANGE));

		class_3965 block = mc.field_1687.method_17742(new class_3959(eye, end,
				class_3959.class_3960.field_17558, class_3959.class_242.field_1348, mc.field_1724));
		if (block.method_17783() != class_239.class_240.field_1333) end = block.method_17784();

		class_238 area = mc.field_1724.method_5829().method_18804(end.method_1020(eye)).method_1014(1.0);
		class_3966 hit = class_1675.method_18075(mc.field_1724, eye, end, area,
				e -> e instanceof class_1657 && !e.method_7325() && e.method_5805(), eye.method_1025(end));

		return hit != null && hit.method_17782() instanceof class_1309 living ? living : null;
	}
}
