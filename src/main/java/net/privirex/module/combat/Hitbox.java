package net.privirex.module.combat;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.Targets;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;

/**
 * Grows the hitboxes of valid targets client-side so clicks connect more easily.
 */
public class Hitbox extends Module {

    private final NumberSetting expand = add(new NumberSetting("Expand", 0.25, 0.05, 1.5, 0.05));
    private final BooleanSetting show = add(new BooleanSetting("Show Boxes", false));
    private final Targets targets = new Targets();

    public Hitbox() {
        super("Hitbox", "Expands enemy hitboxes.", Category.COMBAT);
        targets.addTo(this::add);
    }

    /** Whether an entity gets the bigger box. */
    public boolean applies(class_1297 entity) {
        return targets.isValid(entity);
    }

    public float expansion() {
        return expand.getFloat();
    }

    @Override
    public void onRender(RenderContext ctx) {
        if (!show.get()) return;
        for (class_1657 player : mc.field_1687.method_18456()) {
            if (!applies(player)) continue;
            if (mc.field_1724.method_5858(player) > 4096) continue;
            class_243 pos = player.method_30950(ctx.tickDelta);
            class_238 box = player.method_5829().method_997(pos.method_1020(player.method_73189()))
                    .method_1014(expansion());
            ctx.boxOutline(box, 0x90FFFFFF, 1.5f);
        }
    }

    @Override
    public String getSuffix() {
        return String.format("%.2f", expand.get());
    }
}
