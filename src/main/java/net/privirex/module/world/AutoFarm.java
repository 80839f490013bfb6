package net.privirex.module.world;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.InvUtil;
import net.minecraft.class_1268;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2421;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

/**
 * Harvests mature crops within range and replants them from hotbar seeds.
 */
public class AutoFarm extends Module {
    private final NumberSetting range = add(new NumberSetting("Range", 4, 1, 6, 0.5));
    private final BooleanSetting replant = add(new BooleanSetting("Replant", true));
    private final NumberSetting perTick = add(new NumberSetting("Actions/Tick", 2, 1, 8, 1));

    public AutoFarm() {
        super("AutoFarm", "Harvests and replants crops.", Category.WORLD);
    }

    @Override
    public void onTick() {
        int r = (int) Math.ceil(range.get());
        int actions = 0;
        class_2338 origin = mc.field_1724.method_24515();
        for (class_2338 p : class_2338.method_10097(origin.method_10069(-r, -2, -r), origin.method_10069(r, 2, r))) {
            if (actions >= perTick.getInt()) break;
            if (mc.field_1724.method_33571().method_1025(class_243.method_24953(p)) > range.get() * range.get())
                continue;

            class_2680 state = mc.field_1687.method_8320(p);
            boolean mature = state.method_26204() instanceof class_2302 crop && crop.method_9825(state)
                    || state.method_26204() instanceof class_2421
                    && state.method_11654(class_2421.field_11306) >= 3;
            if (mature) {
                mc.field_1761.method_2910(p.method_10062(), class_2350.field_11036);
                mc.field_1724.method_6104(class_1268.field_5808);
                actions++;
            } else if (replant.get() && state.method_26215()) {
                class_2680 below = mc.field_1687.method_8320(p.method_10074());
                int seed = -1;
                if (below.method_27852(class_2246.field_10362)) {
                    seed = InvUtil.findHotbar(s -> s.method_31574(class_1802.field_8317)
                            || s.method_31574(class_1802.field_8179)
                            || s.method_31574(class_1802.field_8567) || s.method_31574(class_1802.field_8309));
                } else if (below.method_27852(class_2246.field_10114)) {
                    seed = InvUtil.findHotbar(s -> s.method_31574(class_1802.field_8790));
                }
                if (seed == -1) continue;
                int held = mc.field_1724.method_31548().method_67532();
                mc.field_1724.method_31548().method_61496(seed);
                class_2338 soil = p.method_10074().method_10062();
                mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808, new class_3965(
                        class_243.method_24953(soil).method_1031(0, 0.5, 0), class_2350.field_11036, soil, false));
                mc.field_1724.method_31548().method_61496(held);
                actions++;
            }
        }
    }
}
