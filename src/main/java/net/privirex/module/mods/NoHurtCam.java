package net.privirex.module.mods;

import net.privirex.module.Category;
import net.privirex.module.Module;

/** GameRendererMixin cancels the hurt tilt while this is enabled. */
public class NoHurtCam extends Module {

    public NoHurtCam() {
        super("NoHurtCam", "No camera shake when you take damage.", Category.MODS);
    }
}
