/*
 * Stores a Setting<Boolean> as a JSON boolean and shows it as On or Off; toggle and fromJson both
 * go through set, so an override of set applies to them.
 */
package net.privirex.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** An on/off switch. */
public class BooleanSetting extends Setting<Boolean> {
	public BooleanSetting(String name, boolean value) {
		super(name, value);
	}

	public void toggle() {
		set(!value);
	}

	@Override
	public JsonElement toJson() {
		return new JsonPrimitive(value);
	}

	@Override
	public void fromJson(JsonElement json) {
		set(json.getAsBoolean());
	}

	@Override
	public String display() {
		return value ? "On" : "Off";
	}
}
