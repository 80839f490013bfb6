package net.privirex.module.mods;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.EvadeRenderLayers;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ColorSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.Theme;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_3965;
import net.minecraft.class_4597;

/** Draws its own outline (and optional fill) of the targeted block in place of the vanilla one. */
public class BlockOutline extends Module {

    private final ColorSetting color = add(new ColorSetting("Color", Theme.RED));
    private final NumberSetting width = add(new NumberSetting("Width", 2, 1, 5, 0.5));
    private final BooleanSetting fill = add(new BooleanSetting("Fill", false));

    public BlockOutline() {
        super("BlockOutline", "A custom outline for the block you look at.", Category.MODS);
    }

    /** Returns false so the vanilla outline is cancelled (PriviRex's BEFORE_BLOCK_OUTLINE listener). */
    public boolean draw(WorldRenderContext context, class_3965 hit) {
        if (hit == null || hit.method_17783() != class_239.class_240.field_1332) return false;
        class_238 box = new class_238(hit.method_17777()).method_1014(0.002);
        RenderContext ctx = new RenderContext(context.matrices(), context.consumers(),
                mc.method_61966().method_60637(true), 0f);
        if (fill.get()) ctx.boxFilled(box, Theme.alpha(color.get(), 0.25f));
        ctx.boxOutline(box, color.get(), width.getFloat());
        if (context.consumers() instanceof class_4597.class_4598 immediate) {
            immediate.method_22994(EvadeRenderLayers.QUADS);
            immediate.method_22994(EvadeRenderLayers.LINES);
        }
        return false;
    }
}
