/*
 * Draws a 9-by-3 grid of slots from method_31548, at indices 9 through 35, with each non-empty
 * stack's item and overlay. The panel size of 168 by 60 is nine and three 18 px cells plus 3 px
 * margins.
 */
package net.privirex.module.hud;

import net.privirex.module.HudElementModule;
import net.privirex.util.Theme;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** Renders the player's main inventory grid as a HUD panel. */
public class InventoryHud extends HudElementModule {
    public InventoryHud() {
        super("Inventory Viewer", "Your inventory on screen.", -1, 330);
    }

    @Override
    public void render(class_332 ctx, int left, int top, boolean preview) {
        width = 168;
        height = 60;
        if (background.get()) Theme.hudBox(ctx, left, top, width, height);

        class_1661 inv = mc.field_1724.method_31548();
        class_327 tr = mc.field_1772;
        // Slot i goes to column i % 9 and row i / 9 on an 18 px pitch. For example, i = 10 sits at
        // (left+21, top+21) and reads inventory index 19, and indices 0–8 are never read here.
        for (int i = 0; i < 27; i++) {
            int sx = left + 3 + (i % 9) * 18;
            int sy = top + 3 + (i / 9) * 18;
            // A translucent 16 px square is painted for every cell first, so empty slots still
            // show.
            ctx.method_25294(sx, sy, sx + 16, sy + 16, 0x30FFFFFF);
            class_1799 s = inv.method_5438(9 + i);
            // Stacks for which method_7960 is true are skipped, leaving only the backdrop square.
            if (!s.method_7960()) {
                ctx.method_51427(s, sx, sy);
                ctx.method_51431(tr, s, sx, sy);
            }
        }
    }
}
