/*
 * Shows the current local time as one text line, formatted again on every lines call with the
 * pattern that the Format setting picks.
 */
package net.privirex.module.hud;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;
import net.privirex.setting.ModeSetting;

public class ClockHud extends TextHudModule {
    private final ModeSetting format = add(new ModeSetting("Format", "12h", "12h", "24h"));

    public ClockHud() { super("Clock", "Real-world time.", 4, 200); }

    @Override
    protected List<String> lines(boolean preview) {
        // "12h" gives an unpadded hour with a locale-dependent AM/PM marker, such as "3:07 PM".
        // Any other mode uses "HH:mm", such as "15:07".
        String pattern = format.is("12h") ? "h:mm a" : "HH:mm";
        return new ArrayList<>(List.of(LocalTime.now().format(DateTimeFormatter.ofPattern(pattern))));
    }
}
