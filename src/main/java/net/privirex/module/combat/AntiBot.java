package net.privirex.module.combat;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Hides fake players from the other modules: a player the server does not list in the tab
 * list (no entry in the network handler's player list) counts as a bot.
 */
public class AntiBot extends Module {

    public AntiBot() {
        super("AntiBot", "Ignores fake players that the server doesn't list.", Category.COMBAT);
    }

    /** True only while the module is enabled and the server has no player-list entry for p. */
    public static boolean isBot(class_1657 p) {
        if (PriviRex.modules == null) return false;
        AntiBot module = PriviRex.modules.get(AntiBot.class);
        if (module == null || !module.isEnabled()) return false;
        class_310 mc = class_310.method_1551();
        class_634 handler = mc.method_1562();
        if (handler == null || p == mc.field_1724) return false;
        return handler.method_2871(p.method_5667()) == null;
    }
}
