package net.privirex.module.combat;

import java.util.concurrent.ThreadLocalRandom;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;

/**
 * Entity reach: "Entity Reach" is the ceiling, and "Variance" trims it by a random amount
 * each tick. Block reach is kept behind its own switch.
 */
public class Reach extends Module {
    private final NumberSetting entityReach = add(new NumberSetting("Entity Reach", 3.3, 3, 6, 0.05));
    private final NumberSetting variance = add(new NumberSetting("Variance", 0.1, 0, 0.5, 0.05));
    private final BooleanSetting blocks = add(new BooleanSetting("Blocks", false));
    private final NumberSetting blockReach = add(new NumberSetting("Block Reach", 5, 4.5, 6, 0.1));
    private double current = 3.3;

    public Reach() {
        super("Reach", "Hit entities from further away.", Category.COMBAT);
    }

    @Override
    public void onTick() {
        double v = variance.get();
        current = entityReach.get() - (v > 0 ? ThreadLocalRandom.current().nextDouble(0, v) : 0);
    }

    /** Never below the base vanilla figure. */
    public double entityRange() {
        return Math.max(3.0, current);
    }

    public boolean blockRangeEnabled() {
        return blocks.get();
    }

    public double blockRange() {
        return blockReach.get();
    }

    @Override
    public String getSuffix() {
        return String.format("%.2f", entityReach.get());
    }
}
