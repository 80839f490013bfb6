package net.privirex.module.world;

import java.util.Comparator;
import java.util.stream.StreamSupport;

import net.privirex.mixin.InteractionManagerAccessor;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.Theme;
import net.minecraft.class_1268;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

/**
 * Breaks blocks around the player.
 *
 * <p>In creative, up to the per-tick limit of targets are broken back to
 * back each tick. Otherwise the current target is mined with the normal
 * breaking progress.
 */
public class Nuker extends Module {
    private final ModeSetting mode = add(new ModeSetting("Mode", "All", "All", "Selected", "Flatten"));
    private final NumberSetting range = add(new NumberSetting("Range", 4, 1, 6, 0.5));
    private final ModeSetting shape = add(new ModeSetting("Shape", "Sphere", "Sphere", "Cube"));
    private final NumberSetting perTick = add(new NumberSetting("Creative Blocks/Tick", 6, 1, 30, 1));
    private final BooleanSetting showTarget = add(new BooleanSetting("Show Target", true));

    private class_2248 selected;
    private class_2338 breaking; // current target

    public Nuker() {
        super("Nuker", "Breaks blocks around you.", Category.WORLD);
    }

    @Override
    protected void onEnable() {
        // The block under the crosshair is the one "Selected" mode breaks.
        selected = mc.field_1765 instanceof class_3965 hit
                ? mc.field_1687.method_8320(hit.method_17777()).method_26204() : null;
        breaking = null;
    }

    @Override
    public void onTick() {
        if (breaking != null && (mc.field_1687.method_8320(breaking).method_26215() || !isTarget(breaking)))
            breaking = null;
        if (breaking == null) breaking = next();
        if (breaking == null) return;

        if (mc.field_1724.method_68878()) {
            int sent = 0;
            InteractionManagerAccessor im = (InteractionManagerAccessor) mc.field_1761;
            while (breaking != null && sent++ < perTick.getInt()) {
                im.evade$setBlockBreakingCooldown(0);
                mc.field_1761.method_2910(breaking, class_2350.field_11036);
                mc.field_1724.method_6104(class_1268.field_5808);
                breaking = next();
            }
        } else {
            mc.field_1761.method_2902(breaking, class_2350.field_11036);
            mc.field_1724.method_6104(class_1268.field_5808);
        }
    }

    private class_2338 next() {
        int r = (int) Math.ceil(range.get());
        class_2338 origin = mc.field_1724.method_24515();
        class_243 eye = mc.field_1724.method_33571();
        return StreamSupport.stream(class_2338.method_10097(
                        origin.method_10069(-r, -r, -r), origin.method_10069(r, r, r)).spliterator(), false)
                .map(class_2338::method_10062)
                .filter(this::isTarget)
                .min(Comparator.comparingDouble(p -> eye.method_1025(class_243.method_24953(p))))
                .orElse(null);
    }

    private boolean isTarget(class_2338 p) {
        class_2680 state = mc.field_1687.method_8320(p);
        if (state.method_26215() || state.method_26214(mc.field_1687, p) < 0 || !state.method_26227().method_15769())
            return false;
        double dist2 = mc.field_1724.method_33571().method_1025(class_243.method_24953(p));
        if (shape.is("Sphere") && dist2 > range.get() * range.get()) return false;
        if (!BlockUtil.withinReach(p)) return false;
        if (mode.is("Selected") && state.method_26204() != selected) return false;
        if (mode.is("Flatten") && p.method_10264() < mc.field_1724.method_31478()) return false;
        return true;
    }

    @Override
    public void onRender(RenderContext ctx) {
        if (showTarget.get() && breaking != null)
            ctx.boxOutline(new class_238(breaking), Theme.RED, 2);
    }

    @Override
    public String getSuffix() {
        return mode.get();
    }
}
