package net.privirex.module.combat;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class Surround extends Module {
    private final NumberSetting perTick = add(new NumberSetting("Blocks/Tick", 4, 1, 8, 1));
    private final BooleanSetting center = add(new BooleanSetting("Center", true));
    private final BooleanSetting floor = add(new BooleanSetting("Floor", true));
    private final BooleanSetting disableOnJump = add(new BooleanSetting("Disable On Jump", true));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));

    public Surround() {
        super("Surround", "Surrounds your feet with obsidian.", Category.PVP);
    }

    @Override
    protected void onEnable() {
        if (center.get() && mc.field_1724.method_24828()) {
            class_2338 pos = mc.field_1724.method_24515();
            mc.field_1724.method_5814(pos.method_10263() + 0.5, mc.field_1724.method_23318(), pos.method_10260() + 0.5);
            mc.field_1724.method_18800(0, mc.field_1724.method_18798().field_1351, 0);
        }
    }

    @Override
    public void onTick() {
        if (disableOnJump.get() && !mc.field_1724.method_24828() && mc.field_1724.method_18798().field_1351 > 0.1) {
            setEnabled(false);
            return;
        }
        int slot = slot();
        if (slot == -1) return;

        int placed = 0;
        for (class_2338 pos : positions(mc.field_1724.method_24515())) {
            if (placed >= perTick.getInt()) break;
            if (!BlockUtil.canPlace(pos, class_2246.field_10540.method_9564())) continue;
            if (BlockUtil.place(pos, slot, rotate.get(), true)) placed++;
        }
    }

    List<class_2338> positions(class_2338 feet) {
        List<class_2338> out = new ArrayList<>();
        if (floor.get()) out.add(feet.method_10074());
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            out.add(feet.method_10093(dir).method_10074());
            out.add(feet.method_10093(dir));
        }
        return out;
    }

    static int slot() {
        int found = BlockUtil.findBlockInHotbar(stack -> stack.method_31574(class_1802.field_8281));
        if (found == -1) found = BlockUtil.findBlockInHotbar(stack -> stack.method_31574(class_1802.field_22421));
        if (found == -1) found = BlockUtil.findBlockInHotbar(stack -> stack.method_31574(class_1802.field_8466));
        return found;
    }
}
