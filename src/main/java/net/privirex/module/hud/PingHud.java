/*
 * Finds the player's entry through method_1562 and then method_2871, and shows that entry's
 * method_2959 value in milliseconds.
 */
package net.privirex.module.hud;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;
import net.minecraft.class_634;
import net.minecraft.class_640;

public class PingHud extends TextHudModule {
    public PingHud() { super("Ping", "Your latency to the server.", 4, 152); }

    @Override
    protected List<String> lines(boolean preview) {
        class_634 netHandler = mc.method_1562();
        // A null netHandler skips the entry lookup entirely, and a null entry gives 0 ms instead
        // of a failed call.
        class_640 entry = netHandler == null ? null
                : netHandler.method_2871(mc.field_1724.method_5667());
        int ms = entry == null ? 0 : entry.method_2959();
        // Singleplayer always shows 0 ms.
        return new ArrayList<>(List.of(mc.method_1542() ? "0 ms" : ms + " ms"));
    }
}
