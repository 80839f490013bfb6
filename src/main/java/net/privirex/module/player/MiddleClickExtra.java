package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.ModeSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

import org.lwjgl.glfw.GLFW;

/** Middle-click uses the selected item without swapping the held item. */
public class MiddleClickExtra extends Module {

    private final ModeSetting item = add(new ModeSetting("Item", "Pearl",
            "Pearl", "Wind Charge", "XP Bottle", "Firework"));
    private boolean wasDown;

    public MiddleClickExtra() {
        super("MiddleClickExtra", "Middle-click throws a pearl without switching items.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        boolean down = mc.field_1755 == null
                && GLFW.glfwGetMouseButton(mc.method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_MIDDLE) == GLFW.GLFW_PRESS;
        if (down && !wasDown) use();
        wasDown = down;
    }

    public boolean use() {
        class_1792 it = switch (item.get()) {
            case "Wind Charge" -> class_1802.field_49098;
            case "XP Bottle" -> class_1802.field_8287;
            case "Firework" -> class_1802.field_8639;
            default -> class_1802.field_8634;
        };
        if (it == class_1802.field_8639 && !mc.field_1724.method_6128()) return false;
        if (mc.field_1724.method_7357().method_7904(it.method_7854())) return false;
        int slot = InvUtil.ensureInHotbar(s -> s.method_31574(it), true);
        if (slot == -1) return false;
        InvUtil.useHotbarItem(slot, null);
        return true;
    }

    @Override
    public String getSuffix() { return item.get(); }
}
