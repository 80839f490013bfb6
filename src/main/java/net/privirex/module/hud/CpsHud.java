/*
 * Formats ClickTracker's static left click rate, and optionally its right click rate, as a single
 * HUD line.
 */
package net.privirex.module.hud;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;
import net.privirex.setting.BooleanSetting;
import net.privirex.util.ClickTracker;

public class CpsHud extends TextHudModule {
    private final BooleanSetting right = add(new BooleanSetting("Show Right", true));

    public CpsHud() {
        super("CPS", "Clicks per second.", 4, 136);
        setEnabled(true);
    }

    @Override
    protected List<String> lines(boolean preview) {
        // With Show Right on, a left rate of 8 and a right rate of 3 read "8 | 3 CPS"; with it
        // off, the line is "8 CPS".
        return new ArrayList<>(List.of(right.get() ? ClickTracker.leftCps() + " | " + ClickTracker.rightCps() + " CPS"
                : ClickTracker.leftCps() + " CPS"));
    }
}
