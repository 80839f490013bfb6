package net.privirex.module.combat;

import java.util.Comparator;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.ColorUtil;
import net.privirex.util.DamageCalc;
import net.privirex.util.InvUtil;
import net.privirex.util.PacketHooks;
import net.privirex.util.RotationUtil;
import net.privirex.util.Targets;
import net.privirex.util.Theme;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1511;
import net.minecraft.class_1657;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2828;
import net.minecraft.class_3965;

public class CrystalAura extends Module {

    private final NumberSetting targetRange = add(new NumberSetting("Target Range", 10, 4, 16, 1));
    private final NumberSetting placeRange = add(new NumberSetting("Place Range", 4.5, 2, 6, 0.5));
    private final NumberSetting breakRange = add(new NumberSetting("Break Range", 4.5, 2, 6, 0.5));
    private final NumberSetting minDamage = add(new NumberSetting("Min Damage", 6, 0, 36, 0.5));
    private final NumberSetting maxSelf = add(new NumberSetting("Max Self Damage", 6, 0, 36, 0.5));
    private final NumberSetting safeHealth = add(new NumberSetting("Keep Health Above", 4, 0, 20, 1));
    private final NumberSetting placeDelay = add(new NumberSetting("Place Delay", 1, 0, 10, 1));
    private final NumberSetting breakDelay = add(new NumberSetting("Break Delay", 1, 0, 10, 1));
    private final BooleanSetting autoSwitch = add(new BooleanSetting("Auto Switch", true));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));
    private final BooleanSetting render = add(new BooleanSetting("Show Spot", true));

    private int placeWait, breakWait;
    private class_2338 lastSpot;
    private class_1657 target;
    private final Targets targets = new Targets();

    public CrystalAura() {
        super("CrystalAura", "Places and breaks end crystals near enemies.", Category.PVP);
        targets.addTo(this::add);
    }

    @Override
    public void onTick() {
        target = mc.field_1687.method_18456().stream()
                .filter(p -> targets.isValid(p) && mc.field_1724.method_5739(p) <= targetRange.get())
                .min(Comparator.comparingDouble(p -> mc.field_1724.method_5739(p)))
                .orElse(null);
        if (target == null) {
            lastSpot = null;
            return;
        }

        if (breakWait-- <= 0 && breakCrystal()) breakWait = breakDelay.getInt();
        if (placeWait-- <= 0 && placeCrystal()) placeWait = placeDelay.getInt();
    }

    private boolean breakCrystal() {
        double r = breakRange.get();
        class_1511 best = null;
        float bestDmg = 0;
        for (class_1511 crystal : mc.field_1687.method_8390(
                class_1511.class, mc.field_1724.method_5829().method_1014(r), class_1297::method_5805)) {
            if (mc.field_1724.method_33571().method_1022(crystal.method_73189()) > r) continue;
            float dmg = DamageCalc.explosion(crystal.method_73189(), 6.0f, target);
            float self = DamageCalc.explosion(crystal.method_73189(), 6.0f, mc.field_1724);
            if (!safe(self) || dmg < minDamage.get()) continue;
            if (dmg > bestDmg) {
                bestDmg = dmg;
                best = crystal;
            }
        }
        if (best == null) return false;
        face(best.method_73189());
        mc.field_1761.method_2918(mc.field_1724, best);
        mc.field_1724.method_6104(class_1268.field_5808);
        return true;
    }

    private boolean placeCrystal() {
        class_1268 hand = mc.field_1724.method_6079().method_31574(class_1802.field_8301) ? class_1268.field_5810 : class_1268.field_5808;
        int slot = -1;
        if (hand == class_1268.field_5808 && !mc.field_1724.method_6047().method_31574(class_1802.field_8301)) {
            if (!autoSwitch.get()) return false;
            slot = InvUtil.findHotbar(s -> s.method_31574(class_1802.field_8301));
            if (slot == -1) return false;
        }

        class_2338 spot = bestSpot();
        lastSpot = spot;
        if (spot == null) return false;

        if (slot != -1) mc.field_1724.method_31548().method_61496(slot);
        class_243 hit = class_243.method_24953(spot).method_1031(0, 0.5, 0);
        face(hit);
        mc.field_1761.method_2896(mc.field_1724, hand,
                new class_3965(hit, class_2350.field_11036, spot, false));
        mc.field_1724.method_6104(hand);
        return true;
    }

    private class_2338 bestSpot() {
        double r = placeRange.get();
        class_2338 center = mc.field_1724.method_24515();
        int ri = (int) Math.ceil(r);
        class_2338 best = null;
        float bestDmg = 0;
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-ri, -ri, -ri), center.method_10069(ri, ri, ri))) {
            if (!mc.field_1687.method_8320(pos).method_27852(class_2246.field_10540)
                    && !mc.field_1687.method_8320(pos).method_27852(class_2246.field_9987)) continue;
            class_2338 up = pos.method_10084();
            if (!mc.field_1687.method_8320(up).method_26215()) continue;
            if (mc.field_1724.method_33571().method_1022(class_243.method_24953(pos).method_1031(0, 0.5, 0)) > r) continue;
            if (!mc.field_1687.method_8335(null, new class_238(up).method_1012(0, 1, 0)).isEmpty()) continue;
            class_243 boom = class_243.method_24955(up);
            float dmg = DamageCalc.explosion(boom, 6.0f, target);
            float self = DamageCalc.explosion(boom, 6.0f, mc.field_1724);
            if (dmg < minDamage.get() || !safe(self)) continue;
            if (dmg > bestDmg) {
                bestDmg = dmg;
                best = pos.method_10062();
            }
        }
        return best;
    }

    private boolean safe(float self) {
        // never let self damage pass the cap, and keep health above the safety floor
        return self <= maxSelf.get() && mc.field_1724.method_6032() + mc.field_1724.method_6067() - self > safeHealth.get();
    }

    private void face(class_243 point) {
        if (!rotate.get()) return;
        float[] r = RotationUtil.rotationsTo(mc.field_1724.method_33571(), point);
        PacketHooks.sendRaw(new class_2828.class_2831(r[0], r[1],
                mc.field_1724.method_24828(), mc.field_1724.field_5976));
    }

    @Override
    public void onRender(RenderContext ctx) {
        if (!render.get() || lastSpot == null) return;
        class_238 box = new class_238(lastSpot);
        ctx.boxFilled(box, ColorUtil.withAlpha(Theme.RED, 50));
        ctx.boxOutline(box, Theme.RED, 2.0f);
    }

    @Override
    public String getSuffix() {
        return target != null ? target.method_5477().getString() : null;
    }
}
