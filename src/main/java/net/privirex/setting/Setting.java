/*
 * Keeps a fixed name and a value that subclasses read and may assign directly; a subclass may
 * override set to constrain values, and each supplies JSON reading, writing and display text.
 */
package net.privirex.setting;

import com.google.gson.JsonElement;

/** A named, saved value of a module. */
public abstract class Setting<T> {
	private final String name;
	protected T value;

	protected Setting(String name, T value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public T get() {
		return value;
	}

	public void set(T value) {
		this.value = value;
	}

	public abstract JsonElement toJson();

	public abstract void fromJson(JsonElement json);

	public abstract String display();
}
