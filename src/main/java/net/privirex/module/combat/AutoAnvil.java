package net.privirex.module.combat;

import java.util.Comparator;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

/**
 * Drops anvils onto the nearest enemy's head: places one in the free column above him, as
 * high as Height allows. With Support, when nothing there holds the anvil, obsidian is placed
 * beside the column first, one block a tick from the lowest that holds, up to the spot.
 */
public class AutoAnvil extends Module {

    private final NumberSetting range = add(new NumberSetting("Range", 4.5, 2, 6, 0.5));
    private final NumberSetting height = add(new NumberSetting("Height", 3, 2, 5, 1));
    private final NumberSetting delay = add(new NumberSetting("Delay", 10, 0, 40, 1));
    private final BooleanSetting support = add(new BooleanSetting("Support", true));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));
    private final Targets targets = new Targets();
    private int wait;

    public AutoAnvil() {
        super("AutoAnvil", "Drops anvils on the nearest enemy's head.", Category.PVP);
        targets.addTo(this::add);
    }

    @Override
    public void onTick() {
        if (wait-- > 0) return;
        int slot = BlockUtil.findBlockInHotbar(AutoAnvil::isAnvil);
        if (slot == -1) return;
        class_1657 t = mc.field_1687.method_18456().stream()
                .filter(p -> targets.isValid(p) && mc.field_1724.method_5739(p) <= range.get())
                .min(Comparator.comparingDouble(p -> mc.field_1724.method_5739(p)))
                .orElse(null);
        if (t == null) return;

        // highest free spot above his head with nothing in between
        class_2338 feet = t.method_24515();
        class_2338 spot = null;
        for (int h = 2; h <= height.getInt(); h++) {
            class_2338 pos = feet.method_10086(h);
            if (!BlockUtil.isReplaceable(pos)) break;
            if (BlockUtil.withinReach(pos)) spot = pos;
        }
        if (spot == null) return;

        if (BlockUtil.findSupport(spot) == null) {
            int obsidian = Surround.slot();
            if (!support.get() || obsidian == -1) return;
            // the highest block beside the column that can be placed: a pillar grows up to the spot
            for (class_2338 col = spot; col.method_10264() >= feet.method_10264(); col = col.method_10074())
                for (class_2350 d : class_2350.class_2353.field_11062) {
                    class_2338 side = col.method_10093(d);
                    if (BlockUtil.withinReach(side) && BlockUtil.canPlace(side, class_2246.field_10540.method_9564())
                            && BlockUtil.place(side, obsidian, rotate.get(), true)) return;
                }
            return;
        }
        if (BlockUtil.place(spot, slot, rotate.get(), true)) wait = delay.getInt();
    }

    private static boolean isAnvil(class_1799 s) {
        if (!(s.method_7909() instanceof class_1747 item)) return false;
        class_2248 b = item.method_7711();
        return b == class_2246.field_10535 || b == class_2246.field_10105 || b == class_2246.field_10414;
    }
}
