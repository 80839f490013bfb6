package net.privirex.module.visuals;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.ColorUtil;
import net.minecraft.class_1767;
import net.minecraft.class_1923;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2601;
import net.minecraft.class_2611;
import net.minecraft.class_2614;
import net.minecraft.class_2627;
import net.minecraft.class_2636;
import net.minecraft.class_2646;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2806;
import net.minecraft.class_2818;
import net.minecraft.class_3719;

/** Highlights storage containers (chests, barrels, etc.) through walls. */
public class ChestESP extends Module {

    private final ModeSetting mode = add(new ModeSetting("Mode", "Both", "Outline", "Fill", "Both"));
    private final NumberSetting range = add(new NumberSetting("Range", 128, 16, 512, 16));
    private final BooleanSetting tracers = add(new BooleanSetting("Tracers", false));
    private final BooleanSetting chests = add(new BooleanSetting("Chests", true));
    private final BooleanSetting enderChests = add(new BooleanSetting("Ender Chests", true));
    private final BooleanSetting shulkers = add(new BooleanSetting("Shulkers", true));
    private final BooleanSetting barrels = add(new BooleanSetting("Barrels", true));
    private final BooleanSetting hoppers = add(new BooleanSetting("Hoppers etc", false));
    private final BooleanSetting spawners = add(new BooleanSetting("Spawners", true));
    private final NumberSetting width = add(new NumberSetting("Line Width", 2.0, 1.0, 5.0, 0.5));

    private record Target(class_238 box, int color) {}
    private final List<Target> cache = new ArrayList<>();
    private int refresh;

    public ChestESP() {
        super("ChestESP", "Shows chests and other storage through walls.", Category.VISUALS);
    }

    @Override
    public void onTick() {
        if (refresh-- > 0) return;
        refresh = 10; // rescan only every few ticks
        cache.clear();
        int r = Math.min(mc.field_1690.method_38521(),
                (int) Math.ceil(range.get() / 16.0));
        class_1923 center = mc.field_1724.method_31476();
        double maxSq = range.get() * range.get();
        for (int cx = center.field_9181 - r; cx <= center.field_9181 + r; cx++) {
            for (int cz = center.field_9180 - r; cz <= center.field_9180 + r; cz++) {
                class_2818 chunk = mc.field_1687.method_2935()
                        .method_2857(cx, cz, class_2806.field_12803, false);
                if (chunk == null) continue;
                for (class_2586 be : chunk.method_12214().values()) {
                    if (be.method_11016().method_19770(mc.field_1724.method_73189()) > maxSq) continue;
                    int color = colorFor(be);
                    if (color == 0) continue;
                    class_238 box = boxFor(be);
                    if (box != null) cache.add(new Target(box, color));
                }
            }
        }
    }

    @Override
    public void onRender(RenderContext ctx) {
        boolean fill = !mode.is("Outline");
        boolean outline = !mode.is("Fill");
        float w = width.getFloat();
        double r = range.get();
        for (Target t : cache) {
            double dist = Math.sqrt(t.box.method_1005().method_1025(ctx.cameraPos()));
            int alpha = (int) (255 * (1 - 0.6 * Math.min(1, dist / r)));
            if (fill) ctx.boxFilled(t.box, ColorUtil.withAlpha(t.color, alpha / 5));
            if (outline) ctx.boxOutline(t.box, ColorUtil.withAlpha(t.color, alpha), w);
            if (tracers.get()) ctx.line(ctx.crosshairPoint(), t.box.method_1005(), ColorUtil.withAlpha(t.color, alpha), 1.5f);
        }
    }

    private int colorFor(class_2586 be) {
        if (be instanceof class_2646) return chests.get() ? 0xFFFF4040 : 0;
        if (be instanceof class_2595) return chests.get() ? 0xFFFFA628 : 0;
        if (be instanceof class_2611) return enderChests.get() ? 0xFFB040FF : 0;
        if (be instanceof class_2627 shulker) {
            if (!shulkers.get()) return 0;
            // colour shulkers by their dye
            class_1767 dye = shulker.method_11320();
            return dye == null ? 0xFFC77DFF : 0xFF000000 | dye.method_7787();
        }
        if (be instanceof class_3719) return barrels.get() ? 0xFFA0703C : 0;
        if (be instanceof class_2614 || be instanceof class_2601) return hoppers.get() ? 0xFF9A9A9A : 0;
        if (be instanceof class_2636) return spawners.get() ? 0xFF40E0FF : 0;
        return 0;
    }

    private class_238 boxFor(class_2586 be) {
        class_2338 pos = be.method_11016();
        class_2680 state = be.method_11010();
        // chests and ender chests use their smaller model box
        if (be instanceof class_2595 && state.method_28498(class_2281.field_10770)) {
            class_2745 type = state.method_11654(class_2281.field_10770);
            class_238 single = new class_238(
                    pos.method_10263() + 1 / 16.0, pos.method_10264(), pos.method_10260() + 1 / 16.0,
                    pos.method_10263() + 15 / 16.0, pos.method_10264() + 14 / 16.0, pos.method_10260() + 15 / 16.0);
            if (type == class_2745.field_12569) return single;      // single
            if (type == class_2745.field_12574) return null;        // one half of a double is skipped so it is drawn once
            class_2350 toOther = class_2281.method_9758(state);
            class_2338 other = pos.method_10093(toOther);
            class_238 otherBox = new class_238(
                    other.method_10263() + 1 / 16.0, other.method_10264(), other.method_10260() + 1 / 16.0,
                    other.method_10263() + 15 / 16.0, other.method_10264() + 14 / 16.0, other.method_10260() + 15 / 16.0);
            return single.method_991(otherBox);
        }
        if (be instanceof class_2611) {
            return new class_238(
                    pos.method_10263() + 1 / 16.0, pos.method_10264(), pos.method_10260() + 1 / 16.0,
                    pos.method_10263() + 15 / 16.0, pos.method_10264() + 14 / 16.0, pos.method_10260() + 15 / 16.0);
        }
        return new class_238(pos);
    }

    @Override
    public String getSuffix() { return String.valueOf(cache.size()); }
}
