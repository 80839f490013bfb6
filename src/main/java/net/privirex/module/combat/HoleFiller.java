package net.privirex.module.combat;

import java.util.Comparator;
import java.util.List;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.HoleUtil;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

public class HoleFiller extends Module {
    private final ModeSetting near = add(new ModeSetting("Near", "Enemies", "Enemies", "Me"));
    private final NumberSetting enemyRange = add(new NumberSetting("Enemy Range", 4, 1, 8, 0.5));
    private final NumberSetting perTick = add(new NumberSetting("Blocks/Tick", 2, 1, 6, 1));
    private final BooleanSetting webs = add(new BooleanSetting("Use Webs", false));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));

    public HoleFiller() {
        super("HoleFiller", "Fills safe holes near enemies so they can't use them.", Category.PVP);
    }

    @Override
    public void onTick() {
        int slot = webs.get()
                ? BlockUtil.findBlockInHotbar(stack -> stack.method_31574(class_1802.field_8786))
                : Surround.slot();
        if (slot == -1) return;

        class_2338 me = mc.field_1724.method_24515();
        List<class_2338> holes = HoleUtil.near(me, 5, 3);
        holes.removeIf(hole -> hole.equals(me)
                || !BlockUtil.withinReach(hole)
                || !wanted(hole));
        holes.sort(Comparator.comparingDouble(hole -> hole.method_19770(mc.field_1724.method_73189())));

        int placed = 0;
        for (class_2338 h : holes) {
            if (placed >= perTick.getInt()) break;
            if (!BlockUtil.canPlace(h, class_2246.field_10540.method_9564())) continue;
            if (BlockUtil.place(h, slot, rotate.get(), true)) placed++;
        }
    }

    private boolean wanted(class_2338 hole) {
        if (near.is("Me")) return true;
        double rangeSq = enemyRange.get() * enemyRange.get();
        for (class_1657 p : mc.field_1687.method_18456()) {
            if (p == mc.field_1724 || mc.field_1724.method_5722(p) || AntiBot.isBot(p)
                    || p.method_7325() || p.method_24515().equals(hole)) continue;
            if (p.method_5707(hole.method_46558()) <= rangeSq) return true;
        }
        return false;
    }
}
