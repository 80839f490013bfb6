/*
 * Draws a panel of the player's armour, optionally both hand items, counts of nine tracked supply
 * items, and an absorption timer. Each render rebuilds the item and supply lists, sizes the panel
 * from those lists and the layout mode, then draws items, a wear warning, supply counts and the
 * absorption text in that order. The computed width and height are stored on the module and also
 * place the warning line and the absorption text.
 */
package net.privirex.module.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.privirex.hud.HudDraw;
import net.privirex.module.HudElementModule;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.util.ColorUtil;
import net.privirex.util.InvUtil;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_746;

/** Armour, held-item, supply and absorption display for the user. */
public class ArmorHud extends HudElementModule {
    /**
     * Horizontal puts armour and hands in one row with supplies in a second row; Vertical puts
     * them in a column with supplies in a column to the right.
     */
    private final ModeSetting layout = add(new ModeSetting("Layout", "Horizontal", "Horizontal", "Vertical"));
    private final BooleanSetting percent = add(new BooleanSetting("Durability %", true));
    private final BooleanSetting hands = add(new BooleanSetting("Hands", true));
    private final BooleanSetting supplies = add(new BooleanSetting("Supplies", true));

    public ArmorHud() {
        super("ArmorHUD", "Shows your armour durability and supplies.", -1, -1);
        setEnabled(true);
    }

    /**
     * The icon is the stack drawn for the supply; the predicate decides which inventory stacks
     * count towards it.
     */
    private record Supply(class_1799 icon, Predicate<class_1799> match) {}

    /**
     * List order is display order; each entry matches stacks of the same item as its icon.
     */
    private static final List<Supply> SUPPLIES = List.of(
            new Supply(new class_1799(class_1802.field_8288), s -> s.method_31574(class_1802.field_8288)),
            new Supply(new class_1799(class_1802.field_8463), s -> s.method_31574(class_1802.field_8463)),
            new Supply(new class_1799(class_1802.field_8367), s -> s.method_31574(class_1802.field_8367)),
            new Supply(new class_1799(class_1802.field_8634), s -> s.method_31574(class_1802.field_8634)),
            new Supply(new class_1799(class_1802.field_49098), s -> s.method_31574(class_1802.field_49098)),
            new Supply(new class_1799(class_1802.field_8287), s -> s.method_31574(class_1802.field_8287)),
            new Supply(new class_1799(class_1802.field_8436), s -> s.method_31574(class_1802.field_8436)),
            new Supply(new class_1799(class_1802.field_8301), s -> s.method_31574(class_1802.field_8301)),
            new Supply(new class_1799(class_1802.field_8281), s -> s.method_31574(class_1802.field_8281)));

    @Override
    public void render(class_332 ctx, int x, int y, boolean preview) {
        class_746 player = mc.field_1724;
        var items = new ArrayList<class_1799>();
        // Empty slots are kept in the list so every piece keeps a fixed position, and empty ones
        // get a placeholder square.
        for (class_1304 slot : HudDraw.ARMOR_TOP_DOWN) items.add(player.method_6118(slot));
        if (hands.get()) {
            items.add(player.method_6047());
            items.add(player.method_6079());
        }
        boolean vertical = layout.is("Vertical");
        // Vertical uses a 20 px step and horizontal an 18 px step.
        int mainStep = vertical ? 20 : 18;
        // With hands on, six items give 108 px horizontally or 120 px vertically.
        int mainW = items.size() * mainStep;
        var counts = new ArrayList<int[]>();
        var shown = new ArrayList<class_1799>();
        if (supplies.get()) for (Supply supply : SUPPLIES) {
            int count = InvUtil.count(supply.match);
            // In preview the first three entries appear even at zero so the supply row can be
            // placed; with no supplies held, three red zeros show.
            if (count > 0 || preview && shown.size() < 3) {
                shown.add(supply.icon);
                // Kept parallel to shown: counts.get(i)[0] is the count for shown.get(i).
                counts.add(new int[]{count});
            }
        }
        // Horizontal with six items and four supplies: max(108, 120) + 4 = 124 wide; vertical is
        // 22 wide plus 40 when any supply is shown.
        width = vertical ? 22 + (shown.isEmpty() ? 0 : 40) : Math.max(mainW, shown.size() * 30) + 4;
        // Horizontal height is 28 for one row or 46 with the supply row at y + 27; vertical height
        // is max(120, supplies × 18) + 4.
        height = vertical ? Math.max(mainW, shown.size() * 18) + 4 : (shown.isEmpty() ? 28 : 46);
        if (background.get()) HudDraw.panel(ctx, x, y, width, height);
        for (int i = 0; i < items.size(); i++) {
            class_1799 stack = items.get(i);
            int ix = vertical ? x + 3 : x + 2 + i * mainStep;
            int iy = vertical ? y + 3 + i * mainStep : y + 3;
            // The placeholder is a faint 10 × 10 square inset 3 px into the 16 px item cell.
            if (stack.method_7960()) ctx.method_25294(ix + 3, iy + 3, ix + 13, iy + 13, 0x30FFFFFF);
            else HudDraw.itemWithDurability(ctx, stack, ix, iy, percent.get());
        }
        // An armour piece worn past 85% blinks a red line along the top edge.
        for (class_1304 slot : HudDraw.ARMOR_TOP_DOWN) {
            class_1799 armor = player.method_6118(slot);
            // The method_7963 and positive-divisor checks keep non-durability items out and avoid
            // dividing by zero.
            if (armor.method_7963() && armor.method_7936() > 0
                    && (float) armor.method_7919() / armor.method_7936() > 0.85f
                    && System.currentTimeMillis() / 400 % 2 == 0) {
                ctx.method_25294(x, y, x + width, y + 1, 0xFFFF3030);
                // One line is drawn however many pieces qualify.
                break;
            }
        }
        class_327 font = mc.field_1772;
        for (int i = 0; i < shown.size(); i++) {
            // Supplies step 30 px across at y + 27, or 18 px down at x + 24.
            int ix = vertical ? x + 24 : x + 2 + i * 30;
            int iy = vertical ? y + 3 + i * 18 : y + 27;
            ctx.method_51427(shown.get(i), ix, iy);
            // A zero count only reaches here in preview and is drawn red.
            int count = counts.get(i)[0];
            ctx.method_25303(font, String.valueOf(count), ix + 17, iy + 5,
                    count == 0 ? 0xFFFF5555 : ColorUtil.TEXT);
        }
        class_1293 absorb = player.method_6112(class_1294.field_5898);
        // The absorption text goes 2 px below the panel and only in horizontal layout with
        // supplies off.
        if (absorb != null && !vertical && !supplies.get()) {
            ctx.method_25303(font, "\u00a76Absorb " + HudDraw.seconds(absorb.method_5584()), x + 2, y + height + 2, ColorUtil.TEXT);
        }
    }
}
