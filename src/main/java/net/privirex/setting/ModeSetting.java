package net.privirex.setting;

import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** One of a fixed list of named modes. */
public class ModeSetting extends Setting<String> {
	private final List<String> modes;

	public ModeSetting(String name, String value, String... modes) {
		super(name, value);
		this.modes = List.of(modes);
	}

	public boolean is(String mode) {
		return value.equals(mode);
	}

	/** Steps to the next mode, or the previous one, wrapping around. */
	public void cycle(boolean forward) {
		int i = modes.indexOf(value);
		set(modes.get(Math.floorMod(i + (forward ? 1 : -1), modes.size())));
	}

	@Override
	public JsonElement toJson() {
		return new JsonPrimitive(value);
	}

	/** Takes a mode's name, exact first, then in any case; a name that is no mode is refused. */
	@Override
	public void fromJson(JsonElement json) {
		String name = json.getAsString();
		set(modes.contains(name) ? name : modes.stream().filter(m -> m.equalsIgnoreCase(name)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("No mode " + name + " in " + String.join(", ", modes))));
	}

	@Override
	public String display() {
		return value;
	}
}
