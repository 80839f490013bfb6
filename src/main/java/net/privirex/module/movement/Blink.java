package net.privirex.module.movement;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.privirex.util.PacketHooks;
import net.minecraft.class_2596;
import net.minecraft.class_2828;

/**
 * Blink: stop every outgoing player-movement packet (which freezes your
 * position for the server/other players) and re-send them all when disabled.
 */
public class Blink extends Module {

    private final NumberSetting limit = add(new NumberSetting("Max Packets", 200.0, 20.0, 1000.0, 10.0));

    private final List<class_2596<?>> held = new ArrayList<>();

    public Blink() {
        super("Blink", "Freezes your position for others until turned off.", Category.MOVEMENT);
    }

    @Override
    public boolean onSendPacket(class_2596<?> packet) {
        if (!(packet instanceof class_2828)) return false;
        held.add(packet); // hold it
        if (held.size() >= limit.getInt()) setEnabled(false); // auto-release if it gets too long
        return true; // cancel the actual send
    }

    @Override
    protected void onDisable() {
        List<class_2596<?>> copy = new ArrayList<>(held);
        held.clear();
        copy.forEach(PacketHooks::sendRaw); // release in order, bypassing the hook
    }

    @Override
    public String getSuffix() {
        return String.valueOf(held.size());
    }
}
