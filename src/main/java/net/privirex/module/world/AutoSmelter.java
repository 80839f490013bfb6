package net.privirex.module.world;

import java.util.Set;
import java.util.function.Predicate;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_1713;
import net.minecraft.class_1720;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_489;

/**
 * When a furnace screen is open, keeps the input and fuel slots filled
 * and clears finished outputs.
 */
public class AutoSmelter extends Module {
    private static final Set<class_1792> SMELTABLE = Set.of(class_1802.field_33400, class_1802.field_33402,
            class_1802.field_33401, class_1802.field_8599, class_1802.field_8775, class_1802.field_27018,
            class_1802.field_29020, class_1802.field_29019, class_1802.field_29211, class_1802.field_22019,
            class_1802.field_8046, class_1802.field_8389, class_1802.field_8726, class_1802.field_8748,
            class_1802.field_8504, class_1802.field_8429, class_1802.field_8209, class_1802.field_8567,
            class_1802.field_17532, class_1802.field_8858, class_1802.field_8200, class_1802.field_20412,
            class_1802.field_29025, class_1802.field_8696, class_1802.field_8328, class_1802.field_8583,
            class_1802.field_8684, class_1802.field_8170, class_1802.field_8125, class_1802.field_8820,
            class_1802.field_8652, class_1802.field_37512, class_1802.field_42692, class_1802.field_17520,
            class_1802.field_8554);

    private final NumberSetting delay = add(new NumberSetting("Delay", 3, 1, 20, 1));

    private int wait;

    public AutoSmelter() {
        super("AutoSmelter", "Fills and empties furnaces for you.", Category.WORLD);
    }

    @Override
    public void onTick() {
        if (!(mc.field_1755 instanceof class_489<?>)
                || !(mc.field_1724.field_7512 instanceof class_1720 handler))
            return;
        if (wait-- > 0 || !handler.method_34255().method_7960()) return;
        wait = delay.getInt();

        // 0 input, 1 fuel, 2 output, 3+ player inventory
        if (!handler.method_7611(2).method_7677().method_7960()) {
            click(handler, 2);
            return;
        }
        if (handler.method_7611(1).method_7677().method_7960()) {
            int fuel = find(handler, s -> mc.field_1687.method_61269().method_61752(s)
                    && !SMELTABLE.contains(s.method_7909()) && !s.method_31574(class_1802.field_8550));
            if (fuel != -1) { move(handler, fuel, 1); return; }
        }
        if (handler.method_7611(0).method_7677().method_7960()) {
            int input = find(handler, s -> SMELTABLE.contains(s.method_7909()));
            if (input != -1) move(handler, input, 0);
        }
    }

    private int find(class_1720 handler, Predicate<class_1799> filter) {
        for (int i = 3; i < handler.field_7761.size(); i++)
            if (filter.test(handler.method_7611(i).method_7677())) return i;
        return -1;
    }

    private void click(class_1720 handler, int slot) {
        mc.field_1761.method_2906(handler.field_7763, slot, 0, class_1713.field_7794, mc.field_1724);
    }

    private void move(class_1720 handler, int from, int to) {
        mc.field_1761.method_2906(handler.field_7763, from, 0, class_1713.field_7790, mc.field_1724);
        mc.field_1761.method_2906(handler.field_7763, to, 0, class_1713.field_7790, mc.field_1724);
        if (!handler.method_34255().method_7960())
            mc.field_1761.method_2906(handler.field_7763, from, 0, class_1713.field_7790, mc.field_1724);
    }
}
