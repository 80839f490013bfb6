package net.privirex.module.visuals;

import java.util.ArrayDeque;
import java.util.Deque;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_243;

/** Draws a trail of where you recently walked. */
public class Breadcrumbs extends Module {

    private final NumberSetting length = add(new NumberSetting("Length", 1000, 50, 5000, 50));
    private final NumberSetting spacing = add(new NumberSetting("Spacing", 0.5, 0.1, 4, 0.1));

    private final Deque<class_243> points = new ArrayDeque<>();
    private Object world;

    public Breadcrumbs() {
        super("Breadcrumbs", "Draws a trail where you've been.", Category.VISUALS);
    }

    @Override
    public void onTick() {
        if (world != mc.field_1687) { points.clear(); world = mc.field_1687; }
        class_243 here = mc.field_1724.method_73189().method_1031(0, 0.1, 0);
        if (points.isEmpty() || points.peekLast().method_1025(here) >= spacing.get() * spacing.get()) {
            points.addLast(here);
        }
        while (points.size() > length.getInt()) points.removeFirst();
    }

    @Override
    public void onRender(RenderContext ctx) {
        class_243 prev = null;
        int i = 0, n = points.size();
        for (class_243 p : points) {
            // skip segments longer than 8 blocks (teleports)
            if (prev != null && prev.method_1025(p) < 64) {
                int alpha = 60 + (int) (195.0 * i / Math.max(1, n));
                ctx.line(prev, p, (alpha << 24) | 0xE11D2E, 2f);
            }
            prev = p;
            i++;
        }
    }

    public int size() { return points.size(); }

    @Override
    protected void onDisable() { points.clear(); }
}
