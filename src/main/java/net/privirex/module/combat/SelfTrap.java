package net.privirex.module.combat;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

public class SelfTrap extends Module {
    private final NumberSetting perTick = add(new NumberSetting("Blocks/Tick", 3, 1, 8, 1));
    private final BooleanSetting roof = add(new BooleanSetting("Roof", true));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));

    public SelfTrap() {
        super("SelfTrap", "Surrounds your head with obsidian.", Category.PVP);
    }

    @Override
    public void onTick() {
        int slot = Surround.slot();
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
        class_2338 head = feet.method_10084();
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            out.add(feet.method_10093(dir));
            out.add(head.method_10093(dir));
        }
        if (roof.get()) {
            out.add(head.method_10084().method_10093(class_2350.field_11043));
            out.add(head.method_10084());
        }
        return out;
    }
}
