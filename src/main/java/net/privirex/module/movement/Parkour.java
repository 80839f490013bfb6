package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.minecraft.class_238;
import net.minecraft.class_241;
import net.minecraft.class_243;

/** Jumps by itself at the edge of a block: when the next step would leave nothing underfoot. */
public class Parkour extends Module {
    public Parkour() {
        super("Parkour", "Jumps automatically at the edge of blocks.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (!mc.field_1724.method_24828() || mc.field_1724.method_5715() || mc.field_1690.field_1903.method_1434()) return;
        class_241 in = mc.field_1724.field_3913.method_3128();
        if (Math.abs(in.field_1342) < 0.01 && Math.abs(in.field_1343) < 0.01) return;
        // the player's box after this tick's motion, half a block lower and slightly narrowed
        class_243 vel = mc.field_1724.method_18798();
        class_238 next = mc.field_1724.method_5829().method_989(vel.field_1352, -0.5, vel.field_1350).method_1011(0.001);
        if (mc.field_1687.method_8587(mc.field_1724, next)) mc.field_1724.method_6043();
    }
}
