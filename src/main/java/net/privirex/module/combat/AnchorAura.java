package net.privirex.module.combat;

import java.util.Comparator;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.DamageCalc;
import net.privirex.util.InvUtil;
import net.privirex.util.PacketHooks;
import net.privirex.util.RotationUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2828;
import net.minecraft.class_3965;

/**
 * BedAura with respawn anchors: places an anchor next to an enemy, charges it with glowstone,
 * then uses it with anything else in hand so it explodes (anywhere but the Nether).
 */
public class AnchorAura extends Module {

    private final NumberSetting range = add(new NumberSetting("Range", 4.5, 2, 6, 0.5));
    private final NumberSetting maxSelf = add(new NumberSetting("Max Self Damage", 8, 0, 36, 0.5));
    private final NumberSetting delay = add(new NumberSetting("Delay", 1, 0, 10, 1));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));
    private final Targets targets = new Targets();
    /** The anchor charged last, set off on the next step. */
    private class_2338 charged;
    private int wait;

    public AnchorAura() {
        super("AnchorAura", "Places, charges and detonates respawn anchors next to enemies.", Category.PVP);
        targets.addTo(this::add);
    }

    private boolean explodes() {
        return !mc.field_1687.method_27983().method_29177().method_12832().equals("the_nether");
    }

    @Override
    protected void onDisable() {
        charged = null;
    }

    @Override
    public void onTick() {
        if (wait-- > 0 || !explodes()) return;
        class_1309 t = mc.field_1687.method_8390(class_1309.class,
                        mc.field_1724.method_5829().method_1014(range.get() + 1), targets::isValid).stream()
                .filter(e -> mc.field_1724.method_5739(e) <= range.get())
                .min(Comparator.comparingDouble(mc.field_1724::method_5739)).orElse(null);
        if (t == null) return;
        int glow = BlockUtil.findBlockInHotbar(s -> block(s) == class_2246.field_10171);

        // an anchor already next to him: charge it, then set it off
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_2338 pos = t.method_24515().method_10093(dir);
            if (!mc.field_1687.method_8320(pos).method_27852(class_2246.field_23152) || !BlockUtil.withinReach(pos)
                    || !safe(pos)) continue;
            if (pos.equals(charged)) {
                // anything but glowstone (an empty hand too) sets a charged anchor off
                int other = InvUtil.findHotbar(s -> block(s) != class_2246.field_10171);
                if (other == -1) return;
                click(pos, other);
                charged = null;
            } else {
                if (glow == -1) return;
                click(pos, glow);
                charged = pos;
            }
            wait = delay.getInt();
            return;
        }

        // none yet, so place one
        int anchor = BlockUtil.findBlockInHotbar(s -> block(s) == class_2246.field_23152);
        if (anchor == -1 || glow == -1) return;
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_2338 spot = t.method_24515().method_10093(dir);
            if (BlockUtil.withinReach(spot) && safe(spot)
                    && BlockUtil.canPlace(spot, class_2246.field_23152.method_9564())
                    && BlockUtil.place(spot, anchor, rotate.get(), true)) {
                wait = delay.getInt();
                return;
            }
        }
    }

    private boolean safe(class_2338 pos) {
        return DamageCalc.explosion(class_243.method_24953(pos), 5.0f, mc.field_1724) <= maxSelf.get();
    }

    /** Uses the stack in a hotbar slot on the top of the anchor, then selects the old slot again. */
    private void click(class_2338 pos, int slot) {
        class_1661 inv = mc.field_1724.method_31548();
        int prev = inv.method_67532();
        inv.method_61496(slot);
        class_243 hit = class_243.method_24953(pos).method_1031(0, 0.5, 0);
        if (rotate.get()) {
            float[] r = RotationUtil.rotationsTo(mc.field_1724.method_33571(), hit);
            PacketHooks.sendRaw(new class_2828.class_2831(r[0], r[1],
                    mc.field_1724.method_24828(), mc.field_1724.field_5976));
        }
        mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808,
                new class_3965(hit, class_2350.field_11036, pos, false));
        mc.field_1724.method_6104(class_1268.field_5808);
        inv.method_61496(prev);
    }

    private static class_2248 block(class_1799 s) {
        return s.method_7909() instanceof class_1747 item ? item.method_7711() : null;
    }

    @Override
    public String getSuffix() {
        return mc.field_1687 == null || explodes() ? null : "no boom here";
    }
}
