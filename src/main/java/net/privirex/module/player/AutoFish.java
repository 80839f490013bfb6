package net.privirex.module.player;

import net.privirex.mixin.FishingBobberAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_1268;
import net.minecraft.class_1536;
import net.minecraft.class_1802;

/** Casts the rod, reels in when a fish bites, then casts again. */
public class AutoFish extends Module {

    private final NumberSetting recast = add(new NumberSetting("Recast Delay", 15, 0, 60, 1));
    private int wait;

    public AutoFish() {
        super("AutoFish", "Fishes for you.", Category.UTILITY);
    }

    @Override
    protected void onEnable() { wait = 0; }

    @Override
    public void onTick() {
        if (wait > 0) { wait--; return; }
        if (mc.field_1755 != null) return;
        int rod = InvUtil.findHotbar(s -> s.method_31574(class_1802.field_8378));
        if (rod == -1) return;
        class_1536 hook = mc.field_1724.field_7513;
        if (hook == null) {
            use(rod);
            wait = 20; // give the bobber time to land before checking again
        } else if (((FishingBobberAccessor) hook).evade$caughtFish()) {
            use(rod);
            wait = recast.getInt();
        }
    }

    /** The rod must stay in hand, or the bobber is removed. */
    private void use(int rod) {
        mc.field_1724.method_31548().method_61496(rod);
        mc.field_1761.method_2919(mc.field_1724, class_1268.field_5808);
        mc.field_1724.method_6104(class_1268.field_5808);
    }
}
