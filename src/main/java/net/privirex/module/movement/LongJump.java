package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_243;

public class LongJump extends Module {
    private final NumberSetting boost = add(new NumberSetting("Boost", 1.2, 0.5, 3.0, 0.1));
    private final BooleanSetting autoDisable = add(new BooleanSetting("Disable After Jump", true));
    private boolean wasOnGround;
    private boolean boosted;

    public LongJump() {
        super("LongJump", "Jump much further.", Category.MOVEMENT);
    }

    @Override
    protected void onEnable() {
        boosted = false;
    }

    @Override
    public void onTick() {
        boolean ground = mc.field_1724.method_24828();
        if (wasOnGround && !ground && mc.field_1724.method_18798().field_1351 > 0.3) {
            double yaw = Math.toRadians(mc.field_1724.method_36454());
            class_243 vel = mc.field_1724.method_18798();
            mc.field_1724.method_18800(-Math.sin(yaw) * boost.get(), vel.field_1351, Math.cos(yaw) * boost.get());
            boosted = true;
        } else if (boosted && ground && autoDisable.get()) {
            setEnabled(false);
        }
        wasOnGround = ground;
    }
}
