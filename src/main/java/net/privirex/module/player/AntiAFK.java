package net.privirex.module.player;

import java.util.concurrent.ThreadLocalRandom;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.minecraft.class_1268;

/** Jumps, turns or swings now and then so the server does not see the player idle. */
public class AntiAFK extends Module {

    private final NumberSetting interval = add(new NumberSetting("Interval", 15, 2, 120, 1));
    private final BooleanSetting jump = add(new BooleanSetting("Jump", true));
    private final BooleanSetting turn = add(new BooleanSetting("Turn", true));
    private final BooleanSetting swing = add(new BooleanSetting("Swing", true));
    private int ticks;

    public AntiAFK() {
        super("AntiAFK", "Moves now and then so you are not kicked for idling.", Category.UTILITY);
    }

    @Override
    protected void onEnable() { ticks = 0; }

    @Override
    public void onTick() {
        if (++ticks < interval.get() * 20) return;
        ticks = 0;
        ThreadLocalRandom r = ThreadLocalRandom.current();
        if (jump.get() && mc.field_1724.method_24828()) mc.field_1724.method_6043();
        if (turn.get()) mc.field_1724.method_36456(mc.field_1724.method_36454() + r.nextFloat(-90f, 90f));
        if (swing.get()) mc.field_1724.method_6104(class_1268.field_5808);
    }
}
