package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.util.PacketHooks;
import net.minecraft.class_2828;

public class NoFall extends Module {
    public NoFall() {
        super("NoFall", "Takes no fall damage.", Category.MOVEMENT);
    }

    @Override
    public void onTick() {
        // spoof "on ground" once the fall gets dangerous
        if (mc.field_1724.field_6017 > 2.5 && !mc.field_1724.method_6128() && !mc.field_1724.method_31549().field_7479) {
            PacketHooks.sendRaw(new class_2828.class_5911(true,
                mc.field_1724.field_5976));
        }
    }
}
