package net.privirex.module.misc;

import java.util.HashMap;
import java.util.Map;

import net.privirex.PriviRex;
import net.privirex.command.CommandManager;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.ModeSetting;
import net.privirex.util.Notifications;
import net.minecraft.class_1297;
import net.minecraft.class_1657;

/** Counts totem pops per player and tells of each one. */
public class Notifier extends Module {

    private final ModeSetting show = add(new ModeSetting("Show", "Toast", "Toast", "Chat", "Both"));
    private final Map<String, Integer> pops = new HashMap<>();

    public Notifier() {
        super("Notifier", "Tells you when players pop totems.", Category.MISC);
    }

    /** An entity popped a totem (ClientPlayNetworkHandlerMixin). */
    public static void onPop(class_1297 entity) {
        Notifier m = PriviRex.modules == null ? null : PriviRex.modules.get(Notifier.class);
        if (m != null && m.isEnabled() && entity instanceof class_1657 player) m.pop(player);
    }

    private void pop(class_1657 player) {
        String name = player.method_5477().getString();
        int n = pops.merge(name, 1, Integer::sum);
        String text = name + " popped " + n + (n == 1 ? " totem" : " totems");
        if (!show.is("Chat")) Notifications.push("Totem Pop", text, player != mc.field_1724);
        if (!show.is("Toast")) CommandManager.print(text);
    }

    @Override
    protected void onEnable() { pops.clear(); }

    @Override
    public void onTick() {
        // a new life starts a new count
        for (class_1657 p : mc.field_1687.method_18456())
            if (p.method_29504()) pops.remove(p.method_5477().getString());
    }
}
