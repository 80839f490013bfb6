package net.privirex.module.world;

import java.util.Comparator;
import java.util.List;
import java.util.stream.StreamSupport;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3965;

/**
 * Fills nearby water/lava source blocks with blocks from the hotbar.
 */
public class LiquidFiller extends Module {
    private final BooleanSetting water = add(new BooleanSetting("Water", true));
    private final BooleanSetting lava = add(new BooleanSetting("Lava", true));
    private final NumberSetting perTick = add(new NumberSetting("Blocks/Tick", 2, 1, 8, 1));

    public LiquidFiller() {
        super("LiquidFiller", "Fills nearby water and lava with blocks.", Category.WORLD);
    }

    static int fillerSlot() {
        return BlockUtil.findBlockInHotbar(s -> s.method_31574(class_1802.field_20412)
                || s.method_31574(class_1802.field_8831) || s.method_31574(class_1802.field_8328)
                || s.method_31574(class_1802.field_29025) || s.method_31574(class_1802.field_20391)
                || s.method_31574(class_1802.field_20407) || s.method_31574(class_1802.field_20401)
                || s.method_31574(class_1802.field_20394) || s.method_31574(class_1802.field_27021)
                || s.method_31574(class_1802.field_23843) || s.method_31574(class_1802.field_20399));
    }

    @Override
    public void onTick() {
        int slot = fillerSlot();
        if (slot == -1) return;
        int r = (int) Math.ceil(mc.field_1724.method_55754());
        class_2338 origin = mc.field_1724.method_24515();
        int placed = 0;
        List<class_2338> targets = StreamSupport.stream(
                        class_2338.method_10097(
                                origin.method_10069(-r, -r, -r), origin.method_10069(r, r, r)).spliterator(), false)
                .map(class_2338::method_10062)
                .filter(this::wanted)
                .filter(BlockUtil::withinReach)
                .sorted(Comparator.comparingDouble(p -> p.method_19770(mc.field_1724.method_33571())))
                .toList();
        for (class_2338 p : targets) {
            if (placed >= perTick.getInt()) break;
            if (mc.field_1724.method_5829().method_994(new class_238(p))) continue;
            if (BlockUtil.place(p, slot, true, true) || airPlace(p, slot)) placed++;
        }
    }

    private boolean wanted(class_2338 p) {
        class_3610 fluid = mc.field_1687.method_8316(p);
        if (!fluid.method_15771()) return false;
        return (water.get() && fluid.method_15767(class_3486.field_15517))
                || (lava.get() && fluid.method_15767(class_3486.field_15518));
    }

    /** No-support fallback: click the block top face anyway. */
    private boolean airPlace(class_2338 target, int slot) {
        int held = mc.field_1724.method_31548().method_67532();
        mc.field_1724.method_31548().method_61496(slot);
        class_1269 result = mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808,
                new class_3965(target.method_46558(), class_2350.field_11036, target, false));
        mc.field_1724.method_31548().method_61496(held);
        return result.method_23665();
    }
}
