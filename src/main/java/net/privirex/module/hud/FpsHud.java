/*
 * Shows the value of method_47599 followed by " FPS" as one text line, and enables itself when
 * constructed.
 */
package net.privirex.module.hud;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;

public class FpsHud extends TextHudModule {
    public FpsHud() {
        super("FPS", "Frames per second.", 4, 120);
        setEnabled(true);
    }

    @Override
    protected List<String> lines(boolean preview) {
        return new ArrayList<>(List.of(mc.method_47599() + " FPS"));
    }
}
