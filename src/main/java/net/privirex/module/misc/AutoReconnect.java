package net.privirex.module.misc;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.privirex.util.Theme;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_412;
import net.minecraft.class_419;
import net.minecraft.class_639;
import net.minecraft.class_642;

/** Joins the last server again after the set delay once the disconnected screen shows. */
public class AutoReconnect extends Module {

    private final NumberSetting delay = add(new NumberSetting("Delay", 5, 1, 60, 1));
    private class_642 lastServer;
    /** Ticks left before reconnecting, -1 while not counting. */
    private int ticks = -1;

    public AutoReconnect() {
        super("AutoReconnect", "Reconnects to the server after a disconnect.", Category.MISC);
    }

    private static AutoReconnect get() {
        return PriviRex.modules == null ? null : PriviRex.modules.get(AutoReconnect.class);
    }

    /** End-of-tick listener: runs even without a world, unlike module ticks. */
    public static void clientTick(class_310 client) {
        AutoReconnect m = get();
        if (m == null) return;
        if (!m.isEnabled()) { m.ticks = -1; return; }
        if (client.method_1558() != null) m.lastServer = client.method_1558();
        if (m.lastServer == null || !(client.field_1755 instanceof class_419 screen)) { m.ticks = -1; return; }
        if (m.ticks < 0) m.ticks = m.delay.getInt() * 20;
        if (--m.ticks > 0) return;
        m.ticks = -1;
        class_412.method_36877(screen, client, class_639.method_2950(m.lastServer.field_3761), m.lastServer, false, null);
    }

    /** Drawn after the disconnected screen: the countdown, centred near the top. */
    public static void renderOverlay(class_332 ctx, int screenWidth) {
        AutoReconnect m = get();
        if (m == null || !m.isEnabled() || m.ticks < 0) return;
        class_327 tr = m.mc.field_1772;
        String text = String.format("Reconnecting to %s in %.1fs", m.lastServer.field_3761, m.ticks / 20.0);
        ctx.method_25303(tr, text, (screenWidth - tr.method_1727(text)) / 2, 20, Theme.TEXT);
    }
}
