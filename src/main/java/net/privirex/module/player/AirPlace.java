package net.privirex.module.player;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.Theme;
import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3965;

/** Right-click places the held block in mid-air where the player looks. */
public class AirPlace extends Module {

    private final NumberSetting range = add(new NumberSetting("Range", 4, 1, 5, 0.5));
    private final NumberSetting delay = add(new NumberSetting("Delay", 4, 0, 10, 1));
    private final BooleanSetting preview = add(new BooleanSetting("Preview", true));
    private int wait;

    public AirPlace() {
        super("AirPlace", "Places blocks in mid-air where you look.", Category.UTILITY);
    }

    @Override
    public void onTick() {
        if (wait > 0) { wait--; return; }
        if (!mc.field_1690.field_1904.method_1434()) return;
        class_2338 pos = target();
        if (pos == null) return;
        var result = mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        if (result.method_23665()) mc.field_1724.method_6104(class_1268.field_5808);
        wait = delay.getInt();
    }

    @Override
    public void onRender(RenderContext ctx) {
        class_2338 pos = preview.get() ? target() : null;
        if (pos != null) ctx.boxOutline(new class_238(pos), Theme.RED, 1.5f);
    }

    /** The free block at range along the view when the crosshair hits nothing, else null. */
    private class_2338 target() {
        if (mc.field_1755 != null || mc.field_1765 == null
                || mc.field_1765.method_17783() != class_239.class_240.field_1333
                || !(mc.field_1724.method_6047().method_7909() instanceof class_1747)) return null;
        class_243 p = mc.field_1724.method_33571().method_1019(mc.field_1724.method_5828(1f).method_1021(range.get()));
        class_2338 pos = class_2338.method_49637(p.field_1352, p.field_1351, p.field_1350);
        return BlockUtil.isReplaceable(pos) ? pos : null;
    }
}
