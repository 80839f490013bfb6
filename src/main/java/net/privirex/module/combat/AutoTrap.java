package net.privirex.module.combat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

/** Boxes the nearest target inside obsidian. */
public class AutoTrap extends Module {

    private final NumberSetting range = add(new NumberSetting("Range", 4.5, 2, 6, 0.5));
    private final NumberSetting perTick = add(new NumberSetting("Blocks/Tick", 3, 1, 8, 1));
    private final BooleanSetting roof = add(new BooleanSetting("Roof", true));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));

    private final Targets targets = new Targets();

    public AutoTrap() {
        super("AutoTrap", "Traps the nearest enemy in obsidian.", Category.PVP);
        targets.addTo(this::add);
    }

    @Override
    public void onTick() {
        int slot = Surround.slot();
        if (slot == -1) return;
        class_1657 t = mc.field_1687.method_18456().stream()
                .filter(p -> targets.isValid(p) && mc.field_1724.method_5739(p) <= range.get())
                .min(Comparator.comparingDouble(p -> mc.field_1724.method_5739(p)))
                .orElse(null);
        if (t == null) return;

        int placed = 0;
        for (class_2338 pos : positions(t.method_24515())) {
            if (placed >= perTick.getInt()) break;
            if (BlockUtil.withinReach(pos)
                    && BlockUtil.canPlace(pos, class_2246.field_10540.method_9564())
                    && BlockUtil.place(pos, slot, rotate.get(), true)) {
                placed++;
            }
        }
    }

    private List<class_2338> positions(class_2338 feet) {
        List<class_2338> out = new ArrayList<>();
        for (class_2350 d : class_2350.class_2353.field_11062) {
            out.add(feet.method_10093(d).method_10074());
            out.add(feet.method_10093(d));
            out.add(feet.method_10093(d).method_10084());
        }
        if (roof.get()) out.addAll(List.of(feet.method_10093(class_2350.field_11043).method_10086(2), feet.method_10086(2)));
        return out;
    }
}
