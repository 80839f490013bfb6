package net.privirex.module.combat;

import java.util.Comparator;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.RotationUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * Turns the view toward the valid target closest to the crosshair, at most Speed degrees a
 * tick, so the aim drifts onto it instead of snapping.
 */
public class AimAssist extends Module {
    private final NumberSetting range = add(new NumberSetting("Range", 4.5, 2, 8, 0.1));
    private final NumberSetting fov = add(new NumberSetting("FOV", 90, 10, 360, 5));
    private final NumberSetting speed = add(new NumberSetting("Speed", 3, 0.5, 20, 0.5));
    private final BooleanSetting vertical = add(new BooleanSetting("Vertical", true));
    private final BooleanSetting walls = add(new BooleanSetting("Through Walls", false));
    private final BooleanSetting weaponOnly = add(new BooleanSetting("Weapon Only", false));
    private final Targets targets = new Targets();

    public AimAssist() {
        super("AimAssist", "Gently pulls your aim toward nearby targets.", Category.COMBAT);
        targets.addTo(this::add);
    }

    @Override
    public void onTick() {
        if (mc.field_1755 != null) return;
        if (weaponOnly.get() && !Targets.isWeapon(mc.field_1724.method_6047())) return;

        class_243 eye = mc.field_1724.method_33571();
        class_243 look = mc.field_1724.method_5828(1.0f);
        class_1309 target = mc.field_1687.method_8390(class_1309.class,
                        mc.field_1724.method_5829().method_1014(range.get() + 1), targets::isValid).stream()
                .filter(e -> mc.field_1724.method_5739(e) <= range.get())
                .filter(e -> fov.get() >= 360 || RotationUtil.angleTo(eye, look, e.method_5829().method_1005()) <= fov.get() / 2)
                .filter(e -> walls.get() || mc.field_1724.method_6057(e))
                .min(Comparator.comparingDouble(e -> RotationUtil.angleTo(eye, look, e.method_5829().method_1005())))
                .orElse(null);
        if (target == null) return;

        float[] r = RotationUtil.rotationsTo(eye, target.method_5829().method_1005());
        float step = speed.getFloat();
        float yaw = mc.field_1724.method_36454();
        mc.field_1724.method_36456(yaw + class_3532.method_15363(class_3532.method_15393(r[0] - yaw), -step, step));
        if (vertical.get()) {
            float pitch = mc.field_1724.method_36455();
            float next = pitch + class_3532.method_15363(r[1] - pitch, -step, step);
            mc.field_1724.method_36457(class_3532.method_15363(next, -90, 90));
        }
    }
}
