package net.privirex.module.mods;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;

/** Holds the client world's time of day at the setting. */
public class TimeChanger extends Module {

    private final NumberSetting time = add(new NumberSetting("Time", 6000, 0, 24000, 100));

    public TimeChanger() {
        super("TimeChanger", "Changes the time of day you see.", Category.MODS);
    }

    @Override
    protected void onEnable() { apply(); }

    /** Sets the world's time of day; also run after each server time update (ClientPlayNetworkHandlerMixin). */
    public void apply() {
        if (mc.field_1687 != null) mc.field_1687.method_8435(time.getInt());
    }

    @Override
    public String getSuffix() { return String.valueOf(time.getInt()); }
}
