/*
 * Shows field_3761 of the entry from method_1558 as one line, or "Singleplayer" whenever that
 * entry is null.
 */
package net.privirex.module.hud;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;
import net.minecraft.class_642;

public class ServerHud extends TextHudModule {
    public ServerHud() { super("Server Address", "The server you're playing on.", 4, 216); }

    @Override
    protected List<String> lines(boolean preview) {
        class_642 entry = mc.method_1558();
        return new ArrayList<>(List.of(entry == null ? "Singleplayer" : entry.field_3761));
    }
}
