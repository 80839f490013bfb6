/*
 * Shows timed rows for active item cooldowns, groups that just came off cooldown, the held
 * weapon's charge and six tracked effects. onTick diffs the active cooldown groups against the
 * previous tick's set, stamps finished groups in justReady and prunes stamps older than 1200 ms;
 * render reads that map to add green READY rows. Each row is drawn as an icon, a trimmed label, a
 * right-aligned time and a bar filled by remaining over total. Icons for cooldown groups are
 * resolved once per group and cached.
 */
package net.privirex.module.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.privirex.hud.HudDraw;
import net.privirex.module.HudElementModule;
import net.privirex.setting.BooleanSetting;
import net.privirex.util.ColorUtil;
import net.privirex.util.Cooldowns;
import net.privirex.util.Targets;
import net.privirex.util.Theme;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1792;
import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * The user's own item cooldowns, weapon charge and effect-duration timers.
 */
public class CooldownHud extends HudElementModule {
    private final BooleanSetting weapon = add(new BooleanSetting("Weapon Charge", true));
    private final BooleanSetting effects = add(new BooleanSetting("Effect Timers", true));
    private final BooleanSetting readyFlash = add(new BooleanSetting("Ready Flash", true));
    private final BooleanSetting readySound = add(new BooleanSetting("Ready Sound", true));

    public CooldownHud() {
        super("Cooldowns", "Timers for pearls, wind charges, spears, gapples and more.", 4, 4);
        width = 130;
        setEnabled(true);
    }

    /**
     * remaining and total are in the same unit; remaining 0 means ready and draws no bar.
     */
    private record Row(class_1799 icon, String label, int remaining, int total, int color) {}

    private record EffectTimer(class_6880<class_1291> effect, class_1792 icon, String name, int color) {}

    /**
     * Order here is row order; each entry pairs an effect with its icon item, label and bar
     * colour.
     */
    private static final List<EffectTimer> EFFECTS = List.of(
            new EffectTimer(class_1294.field_5898, class_1802.field_8463, "Gapple", 0xFFFFC000),
            new EffectTimer(class_1294.field_5924, class_1802.field_8070, "Regen", 0xFFFF6FA8),
            new EffectTimer(class_1294.field_5910, class_1802.field_8183, "Strength", 0xFFFF5040),
            new EffectTimer(class_1294.field_5904, class_1802.field_8479, "Speed", 0xFF7FD4FF),
            new EffectTimer(class_1294.field_5918, class_1802.field_8135, "Fire Res", 0xFFFF9A3C),
            new EffectTimer(class_1294.field_5907, class_1802.field_8255, "Resist", 0xFFB0B0C0));

    // Groups that recently came off cooldown, with the time they did, for a
    // brief "READY" flash; and the groups that were on cooldown last tick.
    private final Map<class_2960, Long> justReady = new HashMap<>();
    /**
     * Starts empty, so the first tick reports no finished groups.
     */
    private Set<class_2960> lastActive = Set.of();

    /**
     * The first icon resolved for a group is reused on every later call.
     */
    private final Map<class_2960, class_1799> iconCache = new LinkedHashMap<>();

    @Override
    public void onTick() {
        Map<class_2960, Cooldowns.Cooldown> active = Cooldowns.active();
        // A group present last tick but gone now has just finished.
        for (class_2960 group : lastActive) {
            if (!active.containsKey(group)) {
                justReady.put(group, System.currentTimeMillis());
                if (readySound.get()) mc.field_1724.method_5783(class_3417.field_14622.comp_349(),
                        0.5f, 2.0f);
            }
        }
        // Must follow the loop, or the loop would compare the active map with itself; Set.copyOf
        // keeps a snapshot independent of the map.
        lastActive = Set.copyOf(active.keySet());
        // Stamps expire after 1200 ms, which bounds how long a READY row shows.
        justReady.values().removeIf(t -> System.currentTimeMillis() - t > 1200);
    }

    @Override
    public void render(class_332 ctx, int x, int y, boolean preview) {
        var rows = new ArrayList<Row>();
        for (Cooldowns.Cooldown cd : Cooldowns.active().values()) {
            class_1799 icon = iconFor(cd.group());
            rows.add(new Row(icon, icon.method_7964().getString(), cd.remaining(), cd.total(), Theme.RED));
        }
        // Items that just went off cooldown briefly flash a green READY state.
        if (readyFlash.get()) for (class_2960 group : justReady.keySet()) {
            class_1799 icon = iconFor(group);
            // A remaining of 0 over a total of 1 draws READY with no bar.
            rows.add(new Row(icon, icon.method_7964().getString(), 0, 1, 0xFF55FF55));
        }
        if (weapon.get()) {
            class_1799 held = mc.field_1724.method_6047();
            float progress = mc.field_1724.method_7261(0);
            if (Targets.isWeapon(held) && progress < 1f) {
                float maxTicks = mc.field_1724.method_7279();
                // The max(1) floors keep total nonzero for the bar division and keep a charging
                // weapon from reading as READY; with maxTicks 12.5 and progress 0.6, total is 13
                // and remaining is round(5.0) = 5.
                int total = Math.max(1, Math.round(maxTicks));
                int remaining = Math.max(1, Math.round((1f - progress) * maxTicks));
                rows.add(new Row(held, "Charge", remaining, total, 0xFFFFFFFF));
            }
        }
        if (effects.get()) for (EffectTimer timer : EFFECTS) {
            class_1293 effect = mc.field_1724.method_6112(timer.effect);
            if (effect != null && !effect.method_48559()) {
                rows.add(new Row(new class_1799(timer.icon), timer.name,
                        effect.method_5584(), Math.max(effect.method_5584(), 2400), timer.color));
            }
        }
        if (rows.isEmpty()) {
            // Outside preview an empty list draws nothing; preview gets two sample rows so the
            // panel can be placed.
            if (!preview) return;
            rows.add(new Row(new class_1799(class_1802.field_8634), "Ender Pearl", 14, 20, Theme.RED));
            rows.add(new Row(new class_1799(class_1802.field_49098), "Wind Charge", 6, 10, Theme.RED));
        }

        class_327 font = mc.field_1772;
        width = 130;
        // Each row is 20 px plus 3 px padding, so three rows give 63.
        height = rows.size() * 20 + 3;
        if (background.get()) HudDraw.panel(ctx, x, y, width, height);
        int rowY = y + 3;
        for (Row row : rows) {
            ctx.method_51427(row.icon, x + 3, rowY);
            boolean ready = row.remaining == 0;
            String time = ready ? "\u00a7aREADY" : HudDraw.seconds(row.remaining);
            // The label is trimmed to the width left after the 22 px icon column, the time and
            // margins.
            String name = font.method_27523(row.label, width - 30 - font.method_1727(time));
            ctx.method_25303(font, name, x + 22, rowY + 1, ColorUtil.TEXT);
            // When ready, the width of plain READY is measured so the colour code does not shift
            // the right alignment.
            ctx.method_25303(font, time, x + width - 4 - font.method_1727(ready ? "READY" : time), rowY + 1, ColorUtil.TEXT);
            if (!ready) HudDraw.bar(ctx, x + 22, rowY + 12, width - 26, 2,
                    (float) row.remaining / row.total, row.color);
            rowY += 20;
        }
    }

    /** Finds the player's own item for the cooldown group, else the registry item for its id. */
    private class_1799 iconFor(class_2960 group) {
        class_1799 cached = iconCache.get(group);
        if (cached != null) return cached;
        class_1796 manager = mc.field_1724.method_7357();
        // Scans inventory slots 0 to 40 for the first stack whose cooldown group equals the
        // requested one.
        for (int i = 0; i < 41; i++) {
            class_1799 stack = mc.field_1724.method_31548().method_5438(i);
            if (!stack.method_7960() && group.equals(manager.method_62836(stack))) {
                class_1799 icon = stack.method_46651(1);
                iconCache.put(group, icon);
                return icon;
            }
        }
        // With no matching stack, the registry item for the group id is used if one exists, else a
        // fixed default item; this is cached too, so a later matching stack does not replace it.
        class_1799 fallback = class_7923.field_41178.method_10250(group)
                ? new class_1799(class_7923.field_41178.method_63535(group)) : new class_1799(class_1802.field_8557);
        iconCache.put(group, fallback);
        return fallback;
    }
}
