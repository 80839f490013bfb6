package net.privirex.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.class_310;
import net.minecraft.class_3675;

/** A keybind stored as a GLFW keycode (-1 = unbound). */
public class KeySetting extends Setting<Integer> {
	public KeySetting(String name, int key) {
		super(name, key);
	}

	public boolean isDown() {
		class_310 mc = class_310.method_1551();
		// Unbound keys are never queried, and the result is false whenever mc.field_1755 is
		// non-null.
		return value != -1 && mc.field_1755 == null && class_3675.method_15987(mc.method_22683(), value);
	}

	@Override
	public JsonElement toJson() {
		return new JsonPrimitive(value);
	}

	@Override
	public void fromJson(JsonElement json) {
		// Any int is stored without validation; -1 keeps meaning unbound.
		value = json.getAsInt();
	}

	@Override
	public String display() {
		return keyName(value);
	}

	public static String keyName(int key) {
		// -1 is handled here rather than looked up as a keycode.
		if (key == -1) return "None";
		return class_3675.class_307.field_1668.method_1447(key).method_27445().getString();
	}
}
