package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;

/** Climb walls. LivingEntityMixin makes the player climb while pressed against one. */
public class Spider extends Module {
    public Spider() {
        super("Spider", "Climb walls like a ladder.", Category.MOVEMENT);
    }
}
