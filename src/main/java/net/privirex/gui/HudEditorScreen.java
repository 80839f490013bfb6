/*
 * Lets the user rearrange HUD modules on a full-screen editor. Rendering draws each enabled
 * element at its resolved position inside a frame, adds a name and scale label to the hovered or
 * dragged one, and shows snap guides and a back button. A press on an element with any button
 * other than 1 records the grab offset. Each drag then recomputes the top-left corner, snaps it to
 * screen lines and then to other elements, and hands it to moveTo; release clears the drag state.
 * Closing by the button or Escape saves the config and returns to the parent screen.
 */
package net.privirex.gui;

import java.util.List;

import net.privirex.PriviRex;
import net.privirex.module.HudElementModule;
import net.privirex.util.Theme;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.lwjgl.glfw.GLFW;

/**
 * Drag-and-drop editor for HUD modules. Left-drag moves a module, snapping to the
 * screen edges and centre and to other modules. Scrolling resizes the hovered
 * element. Right-click opens its settings.
 */
public class HudEditorScreen extends class_437 {

    /**
     * Pixel distance under which an edge or centre snaps: a gap of 3 snaps, a gap of 4 does not.
     */
    private static final int SNAP = 4;
    private final class_437 parent;
    /**
     * Element under drag, or null; while set, it alone gets the hover highlight.
     */
    private HudElementModule dragging;
    /**
     * Cursor offset from the element's top-left at press time, which keeps the grab point under
     * the cursor during the drag.
     */
    private double offX, offY;
    /**
     * Snap guide coordinates drawn as red lines; null means no guide on that axis.
     */
    private Integer guideX, guideY;

    public HudEditorScreen(class_437 parent) {
        super(class_2561.method_43470("Edit HUD"));
        this.parent = parent;
    }

    @Override
    public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(0, 0, field_22789, field_22790, 0x50000000);
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);
        // ── Centre lines ──
        ctx.method_25294(field_22789 / 2, 0, field_22789 / 2 + 1, field_22790, 0x18FFFFFF);
        ctx.method_25294(0, field_22790 / 2, field_22789, field_22790 / 2 + 1, 0x18FFFFFF);

        // Elements are drawn only while field_1724 is non-null; otherwise just the centre lines,
        // guides and button appear.
        if (field_22787.field_1724 != null) {
            for (HudElementModule el : PriviRex.modules.hudElements()) {
                if (!el.isEnabled()) continue;
                el.renderScaled(ctx, field_22789, field_22790, true);
                int x = el.resolveX(field_22789), y = el.resolveY(field_22790);
                int w = el.scaledWidth(), h = el.scaledHeight();
                // During a drag only the dragged element is highlighted, even when the cursor
                // passes over others.
                boolean hover = el == dragging || (dragging == null && inside(el, mouseX, mouseY));
                int c = hover ? Theme.RED : 0x50FFFFFF;
                ctx.method_73198(x - 1, y - 1, w + 2, h + 2, c);
                if (hover) {
                    String label = el.getName() + "  " + Math.round(el.scale.get() * 100) + "%";
                    // The label sits above the element when y leaves more than 12 pixels, and just
                    // below it otherwise.
                    int ly = y > 12 ? y - 11 : y + h + 2;
                    Theme.round(ctx, x - 1, ly - 1, x + field_22793.method_1727(label) + 5, ly + 10, 0xE0000000);
                    ctx.method_51433(field_22793, label, x + 2, ly + 1, Theme.RED_BRIGHT, false);
                }
            }
        }

        if (guideX != null) ctx.method_25294(guideX, 0, guideX + 1, field_22790, Theme.RED);
        if (guideY != null) ctx.method_25294(0, guideY, field_22789, guideY + 1, Theme.RED);

        // The same button geometry is repeated in method_25402, so both must change together.
        int bw = 120, bx = (field_22789 - bw) / 2, by = field_22790 - 30;
        boolean hb = mouseX >= bx && mouseX < bx + bw && mouseY >= by && mouseY < by + 18;
        Theme.round(ctx, bx, by, bx + bw, by + 18, hb ? Theme.RED_BRIGHT : Theme.RED);
        String t = "Back to Mods";
        ctx.method_51433(field_22793, t, bx + (bw - field_22793.method_1727(t)) / 2, by + 5, 0xFFFFFFFF, false);
        String hint = "Drag to move  \u2022  Scroll to resize  \u2022  Right-click for settings";
        ctx.method_51433(field_22793, hint, (field_22789 - field_22793.method_1727(hint)) / 2, by - 12, Theme.TEXT_DIM, false);
    }

    private boolean inside(HudElementModule el, double mx, double my) {
        int x = el.resolveX(field_22789), y = el.resolveY(field_22790);
        return mx >= x && mx <= x + el.scaledWidth() && my >= y && my <= y + el.scaledHeight();
    }

    private HudElementModule at(double mx, double my) {
        List<HudElementModule> list = PriviRex.modules.hudElements();
        // Walks the list backwards, so the element drawn last, which is on top, is picked first
        // where elements overlap.
        for (int i = list.size() - 1; i >= 0; i--) if (list.get(i).isEnabled() && inside(list.get(i), mx, my)) return list.get(i);
        return null;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mx = click.comp_4798(), my = click.comp_4799();
        int bw = 120, bx = (field_22789 - bw) / 2, by = field_22790 - 30;
        // The back button is tested before elements, so it wins even when an element lies under
        // it.
        if (mx >= bx && mx < bx + bw && my >= by && my < by + 18) { method_25419(); return true; }
        HudElementModule el = at(mx, my);
        if (el == null) return super.method_25402(click, doubled);
        if (click.method_74245() == 1) { // right click -> settings popup
            field_22787.method_1507(EvadeMenu.open(el));
            return true;
        }
        dragging = el;
        // Example: a press at (105,52) on an element at (100,40) stores offsets (5,12).
        offX = mx - el.resolveX(field_22789);
        offY = my - el.resolveY(field_22790);
        return true;
    }

    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        if (dragging == null) return super.method_25403(click, dx, dy);
        // The new top-left keeps the grab offset: a cursor at (205,62) minus (5,12) gives
        // (200,50).
        int x = (int) Math.round(click.comp_4798() - offX);
        int y = (int) Math.round(click.comp_4799() - offY);
        int w = dragging.scaledWidth(), h = dragging.scaledHeight();

        // Snap to screen edges and centre
        guideY = null;
        guideX = null;

        // On each axis the element's start, centre and end are tried against screen start, middle
        // and end; a later line can override an earlier one. Example: width 854 and w 100 at x 375
        // puts the centre at 425, within 2 of 427, so x becomes 377 and the guide is 427.
        int[] xs = {0, field_22789 / 2, field_22789}, ys = {0, field_22790 / 2, field_22790};
        for (int s : xs) {
            if (Math.abs(x - s) < SNAP) { x = s; guideX = s; }
            else if (Math.abs(x + w / 2 - s) < SNAP) { x = s - w / 2; guideX = s; }
            else if (Math.abs(x + w - s) < SNAP) { x = s - w; guideX = s; }
        }
        for (int s : ys) {
            if (Math.abs(y - s) < SNAP) { y = s; guideY = s; }
            else if (Math.abs(y + h / 2 - s) < SNAP) { y = s - h / 2; guideY = s; }
            else if (Math.abs(y + h - s) < SNAP) { y = s - h; guideY = s; }
        }

        // Module to module snapping
        for (HudElementModule o : PriviRex.modules.hudElements()) {
            if (o == dragging || !o.isEnabled()) continue;
            int ox = o.resolveX(field_22789), oy = o.resolveY(field_22790);
            int ow = o.scaledWidth(), oh = o.scaledHeight();

            // Element snapping applies only on an axis with no screen snap, and the first matching
            // element wins. Horizontally it aligns left or right edges; vertically it stacks the
            // element 2 pixels below or above the other one.
            if (guideX == null) {
                if (Math.abs(x - ox) < SNAP) { x = ox; guideX = ox; }
                else if (Math.abs((x + w) - (ox + ow)) < SNAP) { x = (ox + ow) - w; guideX = ox + ow; }
            }
            if (guideY == null) {
                if (Math.abs(y - (oy + oh + 2)) < SNAP) { y = oy + oh + 2; guideY = oy + oh + 2; }
                else if (Math.abs((y + h + 2) - oy) < SNAP) { y = oy - h - 2; guideY = oy - 2; }
            }
        }
        dragging.moveTo(x, y, field_22789, field_22790);
        return true;
    }

    @Override
    public boolean method_25406(class_11909 click) {
        dragging = null;
        guideX = guideY = null;
        return super.method_25406(click);
    }

    /**
     * Each scroll event over an enabled element changes the scale by 0.05, whatever its magnitude,
     * so 1.00 becomes 1.05 or 0.95. Elsewhere it returns false and the event is not consumed.
     */
    public boolean method_25401(double mx, double my, double h, double v) {
        HudElementModule el = at(mx, my);
        if (el == null || v == 0) return false;
        el.scale.set(el.scale.get() + (v > 0 ? 0.05 : -0.05));
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == GLFW.GLFW_KEY_ESCAPE) { method_25419(); return true; }
        return super.method_25404(input);
    }

    @Override
    public void method_25419() {
        // Saves on every close, so positions and scales changed here persist.
        PriviRex.config.save();
        field_22787.method_1507(parent);
    }

    public boolean method_25421() { return false; }
}
