/*
 * Draws a panel for the target from TargetTracker: a face for player targets, name and distance,
 * health in hearts with absorption, a winning, losing or even note against your own total, an
 * eased health bar, the armour row, and optionally held items with a blocking or using tag.
 * shownHealth carries between frames to ease the bar and is reset to -1 when there is no target,
 * so the next target starts without easing.
 */
package net.privirex.module.client;

import net.privirex.hud.HudDraw;
import net.privirex.module.HudElementModule;
import net.privirex.setting.BooleanSetting;
import net.privirex.util.ColorUtil;
import net.privirex.util.TargetTracker;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_742;
import net.minecraft.class_7532;

/** Health, gear and distance of the current target. */
public class TargetHud extends HudElementModule {
    private final BooleanSetting percent = add(new BooleanSetting("Durability %", true));
    private final BooleanSetting held = add(new BooleanSetting("Held Items", true));
    private final BooleanSetting winning = add(new BooleanSetting("Win Indicator", true));

    /**
     * -1 means no eased value yet, so the next frame snaps to actual health.
     */
    private float shownHealth = -1;

    public TargetHud() {
        super("TargetHUD", "Shows the armour and health of your opponent.", -1, -56);
        width = 160;
        height = 64;
        setEnabled(true);
    }

    @Override
    public void render(class_332 ctx, int x, int y, boolean preview) {
        class_1309 target = TargetTracker.get();
        if (target == null) {
            // The preview renders against yourself so the panel can be placed.
            if (preview) target = mc.field_1724;
            else { shownHealth = -1; return; }
        }
        class_327 font = mc.field_1772;
        width = 160;
        // The held-item row needs the extra 18 px; without it the panel is 46 tall.
        height = held.get() ? 64 : 46;
        if (background.get()) HudDraw.panel(ctx, x, y, width, height);

        int textX = x + 4;
        // Player targets get a 24 px face at the left, and the text moves to x + 32.
        if (target instanceof class_742 player) {
            class_7532.method_52722(ctx,
                    player.method_52814(), x + 4, y + 4, 24);
            textX = x + 32;
        }

        float health = target.method_6032();
        float maxHealth = target.method_6063();
        float absorption = target.method_6067();
        if (shownHealth < 0) shownHealth = health;
        // Moves 15% of the gap each frame: shown 20 and health 10 gives 18.5, then 17.225.
        shownHealth += (health - shownHealth) * 0.15f;

        ctx.method_25303(font, target.method_5477().getString(), textX, y + 5, ColorUtil.TEXT);
        String dist = String.format("%.1fm", mc.field_1724.method_5739(target));
        ctx.method_25303(font, dist, x + width - 4 - font.method_1727(dist), y + 5, ColorUtil.TEXT_DIM);

        // Values are halved into hearts: health 17 shows "8.5".
        String hp = String.format("%.1f", health / 2) + "\u2764"
                + (absorption > 0 ? " \u00a76+" + String.format("%.1f", absorption / 2) : "");
        ctx.method_25303(font, hp, textX, y + 16, ColorUtil.healthColor(health / maxHealth));
        if (winning.get() && target != mc.field_1724) {
            float mine = mc.field_1724.method_6032() + mc.field_1724.method_6067();
            float theirs = health + absorption;
            // There is a 2-point margin: your 20 against their 17 is Winning, and 18 against 17 is
            // Even.
            String note = mine > theirs + 2 ? "\u00a7aWinning" : mine < theirs - 2 ? "\u00a7cLosing" : "\u00a7eEven";
            // substring(2) drops the two-character colour code so alignment measures only visible
            // text.
            ctx.method_25303(font, note, x + width - 4 - font.method_1727(note.substring(2)), y + 16, ColorUtil.TEXT);
        }

        int barY = y + 27;
        int barW = width - 8;
        // Fill uses the eased value and colour uses the actual ratio, so colour changes at once
        // while the bar slides.
        HudDraw.bar(ctx, x + 4, barY, barW, 3, shownHealth / maxHealth, ColorUtil.healthColor(health / maxHealth));
        // Absorption is a 1 px strip under the bar, scaled by max health.
        if (absorption > 0) HudDraw.bar(ctx, x + 4, barY + 3, barW, 1, absorption / maxHealth, 0xFFFFC000);

        int rowY = y + 33;
        HudDraw.armorRow(ctx, target, x + 4, rowY, percent.get());
        if (held.get()) {
            class_1799 main = target.method_6047();
            class_1799 off = target.method_6079();
            // Held items start 8 px after a 72 px span given to the armour row, and the off hand
            // goes 18 px further.
            int hx = x + 4 + 72 + 8;
            if (!main.method_7960()) HudDraw.itemWithDurability(ctx, main, hx, rowY, false);
            if (!off.method_7960()) HudDraw.itemWithDurability(ctx, off, hx + 18, rowY, false);
            // Blocking is checked before using, so it takes precedence.
            String action = target.method_6039() ? "\u00a7bBlocking"
                    : target.method_6115() ? "\u00a7eUsing" : null;
            if (action != null) ctx.method_25303(font, action, hx + 38, rowY + 4, ColorUtil.TEXT);
        }
    }
}
