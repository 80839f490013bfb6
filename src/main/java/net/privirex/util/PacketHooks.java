package net.privirex.util;

import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Helpers de bypass de red. Marca reentrancia: {@link #bypassing()} es true
 * mientras se envía un paquete con {@link #sendRaw}.
 */
public final class PacketHooks {

	private static int bypass;

	private PacketHooks() {}

	public static boolean bypassing() {
		return bypass > 0;
	}

	/** Envía un paquete con la marca de bypass activa. */
	public static void sendRaw(class_2596<?> packet) {
		class_634 handler = class_310.method_1551().method_1562();
		if (handler == null) return;
		bypass++;
		try {
			handler.method_52787(packet);
		} finally {
			bypass--;
		}
	}
}
