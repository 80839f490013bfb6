/*
 * Every value, whether from the constructor, set or fromJson, goes through set: it is snapped to
 * the nearest min + k * step, clamped to min..max and rounded to six decimals, which display then
 * prints without trailing zeros.
 */
package net.privirex.setting;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

/** A number kept within min..max and on the step counted from min. */
public class NumberSetting extends Setting<Double> {
	private final double min;
	private final double max;
	private final double step;

	public NumberSetting(String name, double value, double min, double max, double step) {
		super(name, value);
		this.min = min;
		this.max = max;
		this.step = step;
		set(value);
	}

	@Override
	public void set(Double v) {
		// Snapping comes before clamping, so max can hold a value that is off the step grid; a
		// step of 0 or less leaves v unsnapped.
		double snapped = step > 0 ? min + Math.round((v - min) / step) * step : v;
		snapped = Math.max(min, Math.min(max, snapped));
		// Drop the floating point noise of the step arithmetic (0.1 * 3 = 0.30000000000000004).
		value = BigDecimal.valueOf(snapped).setScale(6, RoundingMode.HALF_UP).doubleValue();
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	/**
	 * intValue truncates toward zero, so 2.9 gives 2.
	 */
	public int getInt() {
		return value.intValue();
	}

	public float getFloat() {
		return value.floatValue();
	}

	@Override
	public JsonElement toJson() {
		return new JsonPrimitive(value);
	}

	@Override
	public void fromJson(JsonElement json) {
		set(json.getAsDouble());
	}

	@Override
	public String display() {
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}
}
