package net.privirex.util;

import java.util.List;
import java.util.function.Consumer;

import net.privirex.module.combat.AntiBot;
import net.privirex.setting.BooleanSetting;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1531;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1835;
import net.minecraft.class_310;
import net.minecraft.class_3489;
import net.minecraft.class_9362;

/**
 * Ajustes de objetivo compartidos por los módulos.
 */
public final class Targets {

	public final BooleanSetting players = new BooleanSetting("Players", true);
	public final BooleanSetting mobs = new BooleanSetting("Mobs", false);
	public final BooleanSetting animals = new BooleanSetting("Animals", false);
	public final BooleanSetting teammates = new BooleanSetting("Ignore Team", true);
	public final BooleanSetting invisible = new BooleanSetting("Ignore Invis", false);

	public void addTo(Consumer<BooleanSetting> adder) {
		for (BooleanSetting s : List.of(players, mobs, animals, teammates, invisible)) {
			adder.accept(s);
		}
	}

	/** ¿Es un objetivo válido según estos ajustes? */
	public boolean isValid(class_1297 e) {
		class_310 mc = class_310.method_1551();
		if (!(e instanceof class_1309 living) || e == mc.field_1724 || !living.method_5805() || living.method_29504()) return false;
		if (e instanceof class_1531) return false;
		if (invisible.get() && e.method_5767()) return false;
		if (teammates.get() && mc.field_1724.method_5722(e)) return false;
		if (e instanceof class_1657 p) {
			return players.get() && !p.method_7325() && !p.method_68878() && !AntiBot.isBot(p);
		}
		if (e instanceof class_1569) return mobs.get();
		if (e instanceof class_1429) return animals.get();
		return false;
	}

	/** ¿Es un ítem usable como arma? */
	public static boolean isWeapon(class_1799 s) {
		return s.method_31573(class_3489.field_42611) || s.method_7909() instanceof class_1743
				|| s.method_7909() instanceof class_1835
				|| s.method_7909() instanceof class_9362
				|| s.method_31573(class_3489.field_63257);
	}
}
