/*
 * Draws the player's effects as a column of 22 px rows, each with a sprite, a name and the
 * remaining time, sorted by the remaining value. In preview mode it adds sample entries when there
 * are none. hidesVanilla combines the enabled state with the Hide Vanilla setting for other code
 * to query.
 */
package net.privirex.module.hud;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.HudElementModule;
import net.privirex.setting.BooleanSetting;
import net.privirex.util.Theme;
import net.minecraft.class_10799;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_3544;

/** Custom vertical potion list — one row per effect with icon, name and time. */
public class PotionHud extends HudElementModule {
    private final BooleanSetting hideVanilla = add(new BooleanSetting("Hide Vanilla", true));

    private static final RenderPipeline GUI = class_10799.field_56883;

    public PotionHud() {
        super("Potion Effects", "Active effects with time remaining.", -1, 240);
        setEnabled(true);
    }

    /**
     * True only while the module is enabled and Hide Vanilla is on.
     */
    public boolean hidesVanilla() {
        return isEnabled() && hideVanilla.get();
    }

    @Override
    public void render(class_332 ctx, int left, int top, boolean preview) {
        // Copying into a new list lets the sort and the preview samples change this list without
        // touching what method_6026 returned.
        List<class_1293> effects = new ArrayList<>(mc.field_1724.method_6026());
        // A preview with no effects gets two samples, with values 1900 and 600, so that the layout
        // can still be placed.
        if (effects.isEmpty() && preview) {
            effects.add(new class_1293(class_1294.field_5904, 1900, 1));
            effects.add(new class_1293(class_1294.field_5910, 600, 1));
        }
        // Longest remaining time first.
        effects.sort((a, b) -> Integer.compare(b.method_5584(), a.method_5584()));

        class_327 tr = mc.field_1772;
        width = 110;
        // Height allows 22 px per row plus 2 px of padding, so two effects give 46. With none, it
        // stays 12 and nothing is drawn.
        height = Math.max(12, effects.size() * 22 + 2);
        if (effects.isEmpty()) return;

        if (background.get()) Theme.hudBox(ctx, left, top, width, height);
        int y = top + 2;
        for (class_1293 inst : effects) {
            // An entry is low when method_48559 is false and fewer than 200 remain. Its sprite
            // blinks on a 250 ms cycle, hidden during even quarter-seconds, and its time turns
            // RED_BRIGHT.
            boolean low = !inst.method_48559() && inst.method_5584() < 200;
            boolean off = low && System.currentTimeMillis() / 250 % 2 == 0;
            if (!off) {
                ctx.method_52706(GUI, class_329.method_71644(inst.method_5579()),
                        left + 3, y + 1, 18, 18);
            }
            String name = class_2561.method_43471(inst.method_5586()).getString();
            // A method_5578 value of 0 adds nothing, while 1 appends " 2", so the suffix is always
            // that value plus one.
            if (inst.method_5578() > 0) name += " " + (inst.method_5578() + 1);
            // The name is trimmed by method_27523 to the panel width minus the 28 px taken by the
            // sprite column and the margins.
            ctx.method_25303(tr, tr.method_27523(name, width - 28), left + 25, y + 2, Theme.TEXT);
            // Entries where method_48559 is true show "**:**" instead of a formatted time.
            String dur = inst.method_48559() ? "**:**"
                    : class_3544.method_15439(inst.method_5584(), mc.field_1687.method_54719().method_54748());
            ctx.method_25303(tr, dur, left + 25, y + 11, low ? Theme.RED_BRIGHT : Theme.TEXT_DIM);
            y += 22;
        }
    }
}
