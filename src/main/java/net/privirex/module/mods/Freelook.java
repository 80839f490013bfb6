package net.privirex.module.mods;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.KeySetting;
import net.minecraft.class_3532;
import org.lwjgl.glfw.GLFW;

/** While the key is held, the mouse turns the camera and the player keeps facing the same way. */
public class Freelook extends Module {

    private final KeySetting key = add(new KeySetting("Freelook Key", GLFW.GLFW_KEY_LEFT_ALT));
    private boolean held;
    private float yaw, pitch;

    public Freelook() {
        super("Freelook", "Hold a key to look around without turning.", Category.MODS);
        setEnabled(true); // always on; does nothing until the key is held
    }

    /** Whether the key is held; the camera starts from the player's view on each press. */
    public boolean active() {
        boolean down = isEnabled() && mc.field_1724 != null && key.isDown();
        if (down && !held) {
            yaw = mc.field_1724.method_36454();
            pitch = mc.field_1724.method_36455();
        }
        held = down;
        return down;
    }

    public void look(double dx, double dy) {
        yaw += (float) (dx * 0.15);
        pitch = class_3532.method_15363(pitch + (float) (dy * 0.15), -90f, 90f);
    }

    public float yaw() {
        return yaw;
    }

    public float pitch() {
        return pitch;
    }
}
