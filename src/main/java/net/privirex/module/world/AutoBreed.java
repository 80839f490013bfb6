package net.privirex.module.world;

import java.util.HashMap;
import java.util.Map;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1429;

/**
 * Feeds nearby adult animals with a breeding item from the hotbar by
 * interacting with them, limited by a delay and a range setting. An
 * animal that was fed is skipped for about five minutes.
 */
public class AutoBreed extends Module {
    private final NumberSetting range = add(new NumberSetting("Range", 4, 2, 5, 0.5));
    private final NumberSetting delay = add(new NumberSetting("Delay", 4, 1, 20, 1));

    private final Map<Integer, Long> fed = new HashMap<>();
    private int wait;

    public AutoBreed() {
        super("AutoBreed", "Feeds nearby animals so they breed.", Category.WORLD);
    }

    @Override
    public void onTick() {
        if (wait-- > 0 || mc.field_1755 != null) return;
        long now = System.currentTimeMillis();
        fed.values().removeIf(t -> now - t > 305_000);

        double range2 = range.get() * range.get();
        for (class_1297 e : mc.field_1687.method_18112()) {
            if (!(e instanceof class_1429 animal)
                    || animal.method_6109() || animal.method_6479()
                    || fed.containsKey(animal.method_5628())
                    || mc.field_1724.method_5858(e) > range2) continue;

            int foodSlot = -1;
            for (int i = 0; i < 9 && foodSlot == -1; i++)
                if (animal.method_6481(mc.field_1724.method_31548().method_5438(i)))
                    foodSlot = i;
            if (foodSlot == -1) continue;
            int held = mc.field_1724.method_31548().method_67532();
            mc.field_1724.method_31548().method_61496(foodSlot);
            mc.field_1761.method_2905(mc.field_1724, e, class_1268.field_5808);
            mc.field_1724.method_31548().method_61496(held);
            fed.put(animal.method_5628(), now);
            wait = delay.getInt();
            return;
        }
    }

    public int fedCount() {
        return fed.size();
    }
}
