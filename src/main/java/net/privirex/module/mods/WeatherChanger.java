package net.privirex.module.mods;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.ModeSetting;

/** Shows the chosen weather in the client world while enabled, and the world's own after. */
public class WeatherChanger extends Module {

    private final ModeSetting weather = add(new ModeSetting("Weather", "Clear", "Clear", "Rain", "Thunder"));
    private float savedRain, savedThunder;

    public WeatherChanger() {
        super("WeatherChanger", "Changes the weather you see.", Category.MODS);
    }

    @Override
    protected void onEnable() {
        if (mc.field_1687 == null) return;
        savedRain = mc.field_1687.method_8430(1f);
        // the thunder gradient reads back multiplied by the rain gradient
        savedThunder = savedRain > 0 ? mc.field_1687.method_8478(1f) / savedRain : 0f;
    }

    @Override
    public void onTick() {
        mc.field_1687.method_8519(weather.is("Clear") ? 0f : 1f);
        mc.field_1687.method_8496(weather.is("Thunder") ? 1f : 0f);
    }

    @Override
    protected void onDisable() {
        if (mc.field_1687 == null) return;
        mc.field_1687.method_8519(savedRain);
        mc.field_1687.method_8496(savedThunder);
    }

    @Override
    public String getSuffix() { return weather.get(); }
}
