/*
 * Holds global UI options as public fields: a menu key defaulting to right shift, a GUI style of
 * Cards, Compact or Doomsday, background blur, animations and keybind toggle messages. It is
 * hidden from the module list and enabled on construction.
 */
package net.privirex.module.client;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.KeySetting;
import net.privirex.setting.ModeSetting;
import org.lwjgl.glfw.GLFW;

/** Global UI settings. */
public class ClientSettings extends Module {
    public final KeySetting menuKey = add(new KeySetting("Menu Key", GLFW.GLFW_KEY_RIGHT_SHIFT));
    public final ModeSetting guiStyle = add(new ModeSetting("GUI Style",
            "Cards", "Cards", "Compact", "Doomsday"));
    public final BooleanSetting blur = add(new BooleanSetting("Blur Background", true));
    public final BooleanSetting animations = add(new BooleanSetting("Animations", true));
    public final BooleanSetting toggleMessages = add(new BooleanSetting("Keybind Messages", true));

    public ClientSettings() {
        super("Client Settings", "Menu key, blur, animations.", Category.CLIENT);
        setVisible(false);
        setEnabled(true);
    }
}
