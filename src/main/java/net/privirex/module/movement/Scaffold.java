package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2346;
import net.minecraft.class_2682;

/** Automatically places blocks under (and ahead of) you while walking. */
public class Scaffold extends Module {

    private final NumberSetting extend = add(new NumberSetting("Extend", 0.0, 0.0, 3.0, 1.0));
    private final BooleanSetting tower = add(new BooleanSetting("Tower", true));
    private final BooleanSetting safe = add(new BooleanSetting("SafeWalk", true));
    private final BooleanSetting rotate =
        add(new BooleanSetting("Rotate", true));
    private final BooleanSetting swapBack =
        add(new BooleanSetting("Swap Back", true));

    public Scaffold() {
        super("Scaffold", "Places blocks under you as you walk.", Category.MOVEMENT);
    }

    public boolean safeWalk() {
        return safe.get();
    }

    @Override
    public void onTick() {
        int slot = BlockUtil.findBlockInHotbar(Scaffold::isScaffoldBlock);
        if (slot == -1) return;

        class_2338 under = class_2338.method_49637(mc.field_1724.method_23317(), mc.field_1724.method_23318() - 0.5, mc.field_1724.method_23321());
        place(under, slot);

        // extend ahead in the direction you are facing
        double yaw = Math.toRadians(mc.field_1724.method_36454());
        for (int i = 1; i <= extend.getInt(); i++) {
            place(class_2338.method_49637(mc.field_1724.method_23317() - Math.sin(yaw) * i,
                mc.field_1724.method_23318() - 0.5, mc.field_1724.method_23321() + Math.cos(yaw) * i), slot);
        }

        // tower up by jumping into self
        if (tower.get() && mc.field_1690.field_1903.method_1434() && !mc.field_1690.field_1894.method_1434()
            && mc.field_1724.method_18798().field_1351 < 0.1 && !mc.field_1687.method_8320(under).method_45474()) {
            mc.field_1724.method_18800(0, 0.42, 0);
        }
    }

    private void place(class_2338 pos, int slot) {
        if (!BlockUtil.isReplaceable(pos)) return;
        BlockUtil.place(pos, slot, rotate.get(), swapBack.get());
    }

    private static boolean isScaffoldBlock(class_1799 s) {
        if (s.method_7909() instanceof class_1747 bi) {
            // only full-cube blocks that don't fall
            class_2248 block = bi.method_7711();
            return !(block instanceof class_2346)
                && block.method_9564().method_26234(class_2682.field_12294, class_2338.field_10980);
        }
        return false;
    }
}
