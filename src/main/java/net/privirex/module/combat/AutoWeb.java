package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

public class AutoWeb extends Module {

    private final NumberSetting range = add(new NumberSetting("Range", 4.5, 2, 6, 0.5));
    private final BooleanSetting head = add(new BooleanSetting("Head Too", false));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));
    private final Targets targets = new Targets();

    public AutoWeb() {
        super("AutoWeb", "Traps the nearest enemy in cobwebs.", Category.PVP);
        targets.addTo(this::add);
    }

    @Override
    public void onTick() {
        int slot = BlockUtil.findBlockInHotbar(s -> s.method_31574(class_1802.field_8786));
        if (slot == -1) return;

        double rangeSq = range.get() * range.get();
        class_1309 t = null;
        double best = Double.MAX_VALUE;
        for (class_1297 e : mc.field_1687.method_18112()) {
            if (!targets.isValid(e)) continue;
            double d = mc.field_1724.method_5858(e);
            if (d <= rangeSq && d < best) {
                best = d;
                t = (class_1309) e;
            }
        }
        if (t == null) return;

        class_2338 feet = t.method_24515();
        for (class_2338 spot : head.get() ? new class_2338[]{feet, feet.method_10084()} : new class_2338[]{feet}) {
            if (!mc.field_1687.method_8320(spot).method_45474()) continue;
            if (mc.field_1687.method_8320(spot).method_27852(class_2246.field_10343)) continue; // already webbed
            if (BlockUtil.place(spot, slot, rotate.get(), true)) return;
        }
    }
}
