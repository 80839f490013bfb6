package net.privirex.setting;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** An ARGB color. */
public class ColorSetting extends Setting<Integer> {
	/** Preset colors. */
	public static final int[] PALETTE = {
			-2024146,
			-45730,
			-6614754,
			-1,
			-4671296,
			-10855834,
			-30177,
			-11745,
			-12852358,
			-14035984,
			-12747777,
			-5677825,
			-41784,
	};

	public ColorSetting(String name, int argb) {
		super(name, argb);
	}

	@Override
	public JsonElement toJson() {
		// Stored as a signed int; colors with a high alpha byte are negative, as in PALETTE.
		return new JsonPrimitive(value);
	}

	@Override
	public void fromJson(JsonElement json) {
		// No range check; any int is accepted.
		value = json.getAsInt();
	}

	@Override
	public String display() {
		// Alpha is dropped, e.g. -1 (0xFFFFFFFF) shows "#FFFFFF".
		return String.format("#%06X", value & 0xFFFFFF);
	}
}
