package net.privirex.module.player;

import net.privirex.mixin.MinecraftClientCooldownAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.ModeSetting;
import net.minecraft.class_1771;
import net.minecraft.class_1776;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1823;
import net.minecraft.class_9239;

/** Removes the item-use cooldown for the selected kinds of held items. */
public class FastUse extends Module {

    private final ModeSetting mode = add(new ModeSetting("Items", "Throwables",
            "Throwables", "XP Only", "All"));

    public FastUse() {
        super("FastUse", "No right-click delay for XP bottles and throwables.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        class_1799 s = mc.field_1724.method_6047();
        boolean eligible = switch (mode.get()) {
            case "XP Only" -> s.method_31574(class_1802.field_8287);
            case "All" -> true;
            default -> s.method_31574(class_1802.field_8287) || s.method_31574(class_1802.field_8436)
                    || s.method_7909() instanceof class_1823 || s.method_7909() instanceof class_1771
                    || s.method_7909() instanceof class_1776 || s.method_7909() instanceof class_9239;
        };
        if (eligible) ((MinecraftClientCooldownAccessor) mc).evade$setItemUseCooldown(0);
    }

    @Override
    public String getSuffix() { return mode.get(); }
}
