package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_238;

public class ReverseStep extends Module {
    private final NumberSetting height = add(new NumberSetting("Height", 2.0, 1.0, 4.0, 0.5));
    private final NumberSetting speed = add(new NumberSetting("Speed", 1.0, 0.3, 3.0, 0.1));
    private boolean wasOnGround;

    public ReverseStep() {
        super("ReverseStep", "Drops you down small ledges instantly.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        boolean onGround = mc.field_1724.method_24828();
        boolean becameAirborne = wasOnGround && !onGround;
        wasOnGround = onGround;
        if (!becameAirborne || mc.field_1724.method_18798().field_1351 > 0) return;
        if (mc.field_1690.field_1903.method_1434() || mc.field_1724.method_5799()
            || mc.field_1724.method_6128() || mc.field_1724.method_31549().field_7479) return;

        // only pull down if nothing collides in the space reaching from
        // `height` blocks below up through the player's body.
        class_238 below = mc.field_1724.method_5829()
            .method_989(0, -height.get(), 0)
            .method_1012(0, height.get() - 0.01, 0);
        if (mc.field_1687.method_8587(mc.field_1724, below)) return;

        mc.field_1724.method_18800(mc.field_1724.method_18798().field_1352, -speed.get(), mc.field_1724.method_18798().field_1350);
    }
}
