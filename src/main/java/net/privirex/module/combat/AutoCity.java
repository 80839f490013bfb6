package net.privirex.module.combat;

import java.util.Comparator;

import net.privirex.mixin.InteractionManagerAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.HoleUtil;
import net.privirex.util.PacketHooks;
import net.privirex.util.RotationUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2828;

/**
 * Breaks the surround block next to the nearest enemy (a blast-proof block beside his feet that
 * is not bedrock), mining it the way PacketMine does until it is gone.
 */
public class AutoCity extends Module {

    private final NumberSetting range = add(new NumberSetting("Range", 5, 2, 8, 0.5));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));
    private final BooleanSetting autoDisable = add(new BooleanSetting("Disable After", false));
    private final Targets targets = new Targets();
    private class_2338 target;
    private class_2350 face;

    public AutoCity() {
        super("AutoCity", "Mines the surround block next to an enemy.", Category.PVP);
        targets.addTo(this::add);
    }

    @Override
    protected void onDisable() {
        target = null;
    }

    @Override
    public void onTick() {
        if (target != null && (mc.field_1687.method_8320(target).method_26215() || !BlockUtil.withinReach(target))) {
            boolean broken = mc.field_1687.method_8320(target).method_26215();
            target = null;
            if (broken && autoDisable.get()) {
                setEnabled(false);
                return;
            }
        }
        if (target == null) pick();
        if (target == null) return;

        if (rotate.get()) {
            float[] r = RotationUtil.rotationsTo(mc.field_1724.method_33571(), class_243.method_24953(target));
            PacketHooks.sendRaw(new class_2828.class_2831(r[0], r[1],
                    mc.field_1724.method_24828(), mc.field_1724.field_5976));
        }
        ((InteractionManagerAccessor) mc.field_1761).evade$setBlockBreakingCooldown(0);
        if (mc.field_1724.method_68878()) {
            mc.field_1761.method_2910(target, face);
        } else {
            mc.field_1761.method_2902(target, face);
        }
        mc.field_1724.method_6104(class_1268.field_5808);
    }

    private void pick() {
        class_1657 enemy = mc.field_1687.method_18456().stream()
                .filter(p -> targets.isValid(p) && mc.field_1724.method_5739(p) <= range.get())
                .min(Comparator.comparingDouble(p -> mc.field_1724.method_5739(p)))
                .orElse(null);
        if (enemy == null) return;
        double best = Double.MAX_VALUE;
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_2338 pos = enemy.method_24515().method_10093(dir);
            class_2680 s = mc.field_1687.method_8320(pos);
            if (!HoleUtil.blastProof(s) || s.method_27852(class_2246.field_9987) || !BlockUtil.withinReach(pos)) continue;
            double d = mc.field_1724.method_33571().method_1025(class_243.method_24953(pos));
            if (d < best) {
                best = d;
                target = pos;
                face = dir; // the outer face, turned away from him
            }
        }
    }

    @Override
    public String getSuffix() {
        return target != null ? target.method_23854() : null;
    }
}
