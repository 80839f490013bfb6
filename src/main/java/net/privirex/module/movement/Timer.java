package net.privirex.module.movement;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.NumberSetting;

/** Changes the client's tick rate; RenderTickCounterMixin divides the tick length by speed(). */
public class Timer extends Module {
    private final NumberSetting speed = add(new NumberSetting("Speed", 1.5, 0.1, 10.0, 0.05));

    public Timer() {
        super("Timer", "Speeds up the game's tick rate.", Category.MOVEMENT);
    }

    /** How many times faster than normal the client ticks. */
    public float speed() {
        return speed.getFloat();
    }

    @Override
    public String getSuffix() {
        return speed.display() + "x";
    }
}
