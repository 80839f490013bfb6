package net.privirex.module;

import java.util.ArrayList;
import java.util.List;

import net.privirex.render.RenderContext;
import net.privirex.setting.Setting;
import net.minecraft.class_1297;
import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_332;

/** A feature that can be toggled, bound to a key and configured through its settings. */
public abstract class Module {
    protected final class_310 mc = class_310.method_1551();

    private final String name;
    private final String description;
    private final Category category;
    private final List<Setting<?>> settings = new ArrayList<>();
    private boolean enabled;
    private int key = -1;
    private boolean visible = true;

    protected Module(String name, String description, Category category) {
        this.name = name;
        this.description = description;
        this.category = category;
    }

    protected <T extends Setting<?>> T add(T setting) {
        settings.add(setting);
        return setting;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Category getCategory() {
        return category;
    }

    public List<Setting<?>> getSettings() {
        return settings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    public void toggle() {
        setEnabled(!enabled);
    }

    /** The GLFW key that toggles the module, -1 when unbound. */
    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    /** Whether the HUD's module list shows the module while it is enabled. */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Extra text after the name in the module list, or null. */
    public String getSuffix() {
        return null;
    }

    public void onTick() {
    }

    public void onRender(RenderContext ctx) {
    }

    public void onHud(class_332 ctx, float tickDelta) {
    }

    public void onAttack(class_1297 target) {
    }

    /** Returns true to hold the packet back. */
    public boolean onSendPacket(class_2596<?> packet) {
        return false;
    }

    protected void onEnable() {
    }

    protected void onDisable() {
    }
}
