package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;

public class SafeWalk extends Module {
    public SafeWalk() {
        super("SafeWalk", "Can't walk off edges.", Category.MOVEMENT);
    }
}
