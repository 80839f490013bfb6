package net.privirex.module.world;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1472;
import net.minecraft.class_1802;

/**
 * Shears sheep in range as long as shears are in the hotbar.
 */
public class AutoShearer extends Module {
    private final NumberSetting delay = add(new NumberSetting("Delay", 3, 1, 20, 1));

    private int wait;

    public AutoShearer() {
        super("AutoShearer", "Shears nearby sheep automatically.", Category.WORLD);
    }

    @Override
    public void onTick() {
        if (wait-- > 0 || mc.field_1755 != null) return;
        int shears = -1;
        for (int i = 0; i < 9 && shears == -1; i++)
            if (mc.field_1724.method_31548().method_5438(i).method_31574(class_1802.field_8868)) shears = i;
        if (shears == -1) return;

        double r2 = Math.pow(mc.field_1724.method_55755(), 2);
        for (class_1297 e : mc.field_1687.method_18112()) {
            if (!(e instanceof class_1472 sheep) || !sheep.method_27072()
                    || mc.field_1724.method_5858(e) > r2) continue;
            int held = mc.field_1724.method_31548().method_67532();
            mc.field_1724.method_31548().method_61496(shears);
            mc.field_1761.method_2905(mc.field_1724, e, class_1268.field_5808);
            mc.field_1724.method_31548().method_61496(held);
            wait = delay.getInt();
            return;
        }
    }
}
