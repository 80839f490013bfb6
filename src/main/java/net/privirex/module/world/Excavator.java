package net.privirex.module.world;

import java.util.Comparator;
import java.util.List;
import java.util.stream.StreamSupport;

import net.privirex.mixin.InteractionManagerAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.PacketHooks;
import net.privirex.util.RotationUtil;
import net.minecraft.class_1268;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2828;

/**
 * Clears a configurable box in front of the player
 * (width x height x depth).
 */
public class Excavator extends Module {
    private final NumberSetting width = add(new NumberSetting("Width", 3, 1, 9, 1));
    private final NumberSetting height = add(new NumberSetting("Height", 3, 1, 9, 1));
    private final NumberSetting depth = add(new NumberSetting("Depth", 4, 1, 16, 1));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));

    public Excavator() {
        super("Excavator", "Digs out a box in front of you.", Category.WORLD);
    }

    /** The region directly ahead of the player. Player-relative. */
    List<class_2338> region() {
        class_2350 f = mc.field_1724.method_5735();
        class_2350 side = f.method_10170();
        class_2338 front = mc.field_1724.method_24515().method_10079(f, 1);
        int half = width.getInt() / 2;
        class_2338 min = front.method_10079(side, -half);
        class_2338 max = min.method_10079(side, width.getInt() - 1).method_10079(f, depth.getInt() - 1)
                .method_10086(height.getInt() - 1);
        return StreamSupport.stream(class_2338.method_10097(min, max).spliterator(), false)
                .map(class_2338::method_10062)
                .filter(p -> !mc.field_1687.method_8320(p).method_26215()
                        && mc.field_1687.method_8320(p).method_26214(mc.field_1687, p) >= 0)
                .filter(BlockUtil::withinReach)
                .sorted(Comparator.comparingDouble(p -> p.method_19770(mc.field_1724.method_33571())))
                .toList();
    }

    @Override
    public void onTick() {
        if (mc.field_1755 != null) return;
        List<class_2338> region = region();
        if (region.isEmpty()) return;
        class_2338 target = region.getFirst();
        class_2350 support = BlockUtil.findSupport(target);
        class_2350 side = support != null ? support.method_10153() : class_2350.field_11036;

        if (rotate.get()) {
            float[] r = RotationUtil.rotationsTo(mc.field_1724.method_33571(), class_243.method_24953(target));
            PacketHooks.sendRaw(new class_2828.class_2831(r[0], r[1], mc.field_1724.method_24828(),
                    mc.field_1724.field_5976));
        }
        ((InteractionManagerAccessor) mc.field_1761).evade$setBlockBreakingCooldown(0);
        if (mc.field_1724.method_68878())
            mc.field_1761.method_2910(target, side);
        else
            mc.field_1761.method_2902(target, side);
        mc.field_1724.method_6104(class_1268.field_5808);
    }

    @Override
    public void onRender(RenderContext ctx) {
        for (class_2338 p : region()) ctx.boxOutline(new class_238(p), 0x80E11D2E, 1);
    }

    @Override
    public String getSuffix() {
        return width.getInt() + "x" + height.getInt() + "x" + depth.getInt();
    }
}
