package net.privirex.module.visuals;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_4174;
import net.minecraft.class_9288;
import net.minecraft.class_9334;

/**
 * Augments item tooltips with shulker box contents, durability numbers
 * and food values.
 */
public class BetterTooltips extends Module {

    private final BooleanSetting shulkers = add(new BooleanSetting("Shulker Contents", true));
    private final BooleanSetting durability = add(new BooleanSetting("Durability", true));
    private final BooleanSetting food = add(new BooleanSetting("Food Values", true));

    public BetterTooltips() {
        super("BetterTooltips", "Shulker contents, durability and food values in tooltips.", Category.VISUALS);
        setEnabled(true);
    }

    /** Static entry point; appends lines only while the module is enabled. */
    public static void append(class_1799 stack, List<class_2561> lines) {
        if (PriviRex.modules == null) return;
        var bt = PriviRex.modules.get(BetterTooltips.class);
        if (bt == null || !bt.isEnabled()) return;
        bt.lines(stack, lines);
    }

    public void lines(class_1799 stack, List<class_2561> lines) {
        class_9288 contents = stack.method_58694(class_9334.field_49622);
        if (shulkers.get() && contents != null) {
            Map<class_1792, Integer> totals = new LinkedHashMap<>();
            Map<class_1792, class_2561> names = new LinkedHashMap<>();
            int stacks = 0;
            for (class_1799 s : contents.method_59714()) {
                totals.merge(s.method_7909(), s.method_7947(), Integer::sum);
                names.putIfAbsent(s.method_7909(), s.method_7964());
                stacks++;
            }
            if (stacks > 0) {
                lines.add(class_2561.method_43470("Contents (" + stacks + "/27 slots):").method_27692(class_124.field_1061));
                totals.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e ->
                        lines.add(class_2561.method_43470("  " + e.getValue() + "x ")
                                .method_27692(class_124.field_1080)
                                .method_10852(names.get(e.getKey()).method_27661()
                                        .method_27692(class_124.field_1068))));
            }
        }
        if (durability.get() && stack.method_7963()) {
            int left = stack.method_7936() - stack.method_7919();
            float pct = (float) left / stack.method_7936();
            class_124 col = pct > 0.5f ? class_124.field_1060 : pct > 0.2f ? class_124.field_1054 : class_124.field_1061;
            lines.add(class_2561.method_43470("Durability: ").method_27692(class_124.field_1080)
                    .method_10852(class_2561.method_43470(left + "/" + stack.method_7936())
                            .method_27692(col)));
        }
        class_4174 foodComp = stack.method_58694(class_9334.field_50075);
        if (food.get() && foodComp != null) {
            lines.add(class_2561.method_43470("Food: " + foodComp.comp_2491()
                    + "  Saturation: " + String.format("%.1f", foodComp.comp_2492()))
                    .method_27692(class_124.field_1080));
        }
    }
}
