package net.privirex.module.combat;

import java.util.Comparator;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.BlockUtil;
import net.privirex.util.PacketHooks;
import net.privirex.util.RotationUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_2244;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2828;
import net.minecraft.class_3965;

/**
 * Places beds next to an enemy and uses them; beds only explode in the Nether and the End.
 */
public class BedAura extends Module {

    private final NumberSetting range = add(new NumberSetting("Range", 4.5, 2, 6, 0.5));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));
    private int wait;
    private final Targets targets = new Targets();

    public BedAura() {
        super("BedAura", "Places and detonates beds next to enemies (Nether/End).", Category.PVP);
        targets.addTo(this::add);
    }

    private boolean explodes() {
        String dim = mc.field_1687.method_27983().method_29177().method_12832();
        return dim.equals("the_nether") || dim.equals("the_end");
    }

    @Override
    public void onTick() {
        if (wait-- > 0) return;

        int slot = BlockUtil.findBlockInHotbar(s ->
                s.method_7909() instanceof class_1747 block && block.method_7711() instanceof class_2244);

        // find a nearby target and a bed block already next to it
        class_1309 t = mc.field_1687.method_8390(class_1309.class,
                        mc.field_1724.method_5829().method_1014(range.get() + 1), targets::isValid).stream()
                .min(Comparator.comparingDouble(mc.field_1724::method_5739)).orElse(null);
        if (t == null) return;
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_2338 adj = t.method_24515().method_10093(dir);
            if (mc.field_1687.method_8320(adj).method_26204() instanceof class_2244 && BlockUtil.withinReach(adj)) {
                if (rotate.get()) {
                    float[] r = RotationUtil.rotationsTo(mc.field_1724.method_33571(), class_243.method_24953(adj));
                    PacketHooks.sendRaw(new class_2828.class_2831(r[0], r[1],
                            mc.field_1724.method_24828(), mc.field_1724.field_5976));
                }
                mc.field_1761.method_2896(mc.field_1724, class_1268.field_5808,
                        new class_3965(class_243.method_24953(adj), class_2350.field_11036, adj, false));
                mc.field_1724.method_6104(class_1268.field_5808);
                wait = 1;
                return;
            }
        }

        // no bed nearby yet, so try to place one
        if (slot == -1) return;
        for (class_2350 dir : class_2350.class_2353.field_11062) {
            class_2338 spot = t.method_24515().method_10093(dir);
            boolean solid = !mc.field_1687.method_8320(spot.method_10074())
                    .method_26220(mc.field_1687, spot.method_10074()).method_1110();
            if (!solid) continue;
            if (mc.field_1687.method_8320(spot).method_45474() && BlockUtil.withinReach(spot)
                    && BlockUtil.place(spot, slot, rotate.get(), true)) {
                wait = 1;
                return;
            }
        }
    }

    @Override
    public String getSuffix() {
        return explodes() ? null : "no boom here";
    }
}
