package net.privirex.module.player;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.module.movement.Blink;
import net.privirex.setting.BooleanSetting;
import net.privirex.util.PacketHooks;
import net.minecraft.class_2596;
import net.minecraft.class_2828;
import net.minecraft.class_2848;

/**
 * Saves hunger: holds back start-sprinting commands and sends movement as off the ground, since the
 * server spends hunger on sprinting and on walking on the ground.
 */
public class AntiHunger extends Module {

    private final BooleanSetting sprint = add(new BooleanSetting("Sprint", true));
    private final BooleanSetting ground = add(new BooleanSetting("Ground", true));

    public AntiHunger() {
        super("AntiHunger", "Loses less hunger while moving.", Category.UTILITY);
    }

    @Override
    public boolean onSendPacket(class_2596<?> packet) {
        if (sprint.get() && packet instanceof class_2848 cmd
                && cmd.method_12365() == class_2848.class_2849.field_12981) return true;
        // Mining speed needs the ground, so leave it while the attack key is held; Blink holds the moves back.
        if (!ground.get() || !(packet instanceof class_2828 move) || !move.method_12273()
                || mc.field_1690.field_1886.method_1434() || PriviRex.modules.get(Blink.class).isEnabled()) return false;
        class_2596<?> air = offGround(move);
        if (air == null) return false;
        PacketHooks.sendRaw(air);
        return true;
    }

    /** The same movement with the on-ground flag cleared, or null for an unknown kind. */
    private class_2596<?> offGround(class_2828 p) {
        var pl = mc.field_1724;
        double x = p.method_12269(pl.method_23317()), y = p.method_12268(pl.method_23318()), z = p.method_12274(pl.method_23321());
        float yaw = p.method_12271(pl.method_36454()), pitch = p.method_12270(pl.method_36455());
        boolean wall = pl.field_5976;
        if (p instanceof class_2828.class_2830) return new class_2828.class_2830(x, y, z, yaw, pitch, false, wall);
        if (p instanceof class_2828.class_2829) return new class_2828.class_2829(x, y, z, false, wall);
        if (p instanceof class_2828.class_2831) return new class_2828.class_2831(yaw, pitch, false, wall);
        if (p instanceof class_2828.class_5911) return new class_2828.class_5911(false, wall);
        return null;
    }
}
