package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.minecraft.class_241;

public class AutoSprint extends Module {
    private final BooleanSetting omni = add(new BooleanSetting("All Directions", true));
    private final BooleanSetting whileHungry = add(new BooleanSetting("Even While Hungry", false));

    public AutoSprint() {
        super("AutoSprint", "Always sprint while moving.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        if (mc.field_1724.method_6115() || mc.field_1724.field_5976) return;
        if (!whileHungry.get() && mc.field_1724.method_7344().method_7586() <= 6) return;
        class_241 in = mc.field_1724.field_3913.method_3128();
        boolean moving = omni.get()
            ? (Math.abs(in.field_1343) > 0.01 || Math.abs(in.field_1342) > 0.01)
            : in.field_1342 > 0.01;
        if (moving && !mc.field_1724.method_5715()) {
            mc.field_1724.method_5728(true);
        }
    }
}
