package net.privirex.module.combat;

import java.util.Comparator;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.RotationUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1309;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1835;
import net.minecraft.class_243;
import net.minecraft.class_3532;

/**
 * Aims the bow at the enemy closest to the crosshair, with the arrow's drop accounted for by
 * solving the projectile equation.
 */
public class BowAimbot extends Module {

    private final NumberSetting range = add(new NumberSetting("Range", 60, 10, 120, 5));
    private final NumberSetting fov = add(new NumberSetting("FOV", 90, 10, 360, 5));
    private final BooleanSetting predict = add(new BooleanSetting("Predict Movement", true));
    private final BooleanSetting walls = add(new BooleanSetting("Through Walls", false));
    private final Targets targets = new Targets();

    public BowAimbot() {
        super("BowAimbot", "Aims your bow with arrow drop accounted for.", Category.COMBAT);
        targets.addTo(this::add);
    }

    @Override
    public void onRender(RenderContext ctx) {
        if (!mc.field_1724.method_6115()) return;
        class_1799 held = mc.field_1724.method_6030();

        double speed;
        if (held.method_7909() instanceof class_1753) {
            float pull = class_1753.method_7722(mc.field_1724.method_6048());
            speed = pull * 3.0;
        } else if (held.method_7909() instanceof class_1764) {
            speed = 3.15;
        } else if (held.method_7909() instanceof class_1835) {
            speed = 2.5;
        } else return;
        if (speed < 0.3) return;

        class_243 eye = mc.field_1724.method_33571();
        class_243 look = mc.field_1724.method_5828(1);

        class_1309 target = mc.field_1687.method_8390(class_1309.class,
                        mc.field_1724.method_5829().method_1014(range.get()), targets::isValid).stream()
                .filter(e -> mc.field_1724.method_5739(e) <= range.get())
                .filter(e -> fov.get() >= 360 || RotationUtil.angleTo(eye, look, e.method_5829().method_1005()) <= fov.get() / 2)
                .filter(e -> walls.get() || mc.field_1724.method_6057(e))
                .min(Comparator.comparingDouble(e -> RotationUtil.angleTo(eye, look, e.method_5829().method_1005())))
                .orElse(null);
        if (target == null) return;

        class_243 aim = target.method_30950(ctx.tickDelta).method_1031(0, target.method_17682() * 0.5, 0);
        double flightTicks = eye.method_1022(aim) / speed;
        if (predict.get()) {
            aim = aim.method_1019(target.method_18798().method_18805(flightTicks, 0, flightTicks));
        }

        double dx = aim.field_1352 - eye.field_1352;
        double dz = aim.field_1350 - eye.field_1350;
        double dy = aim.field_1351 - eye.field_1351;
        double horizontal = Math.sqrt(dx * dx + dz * dz);
        double g = 0.05; // projectile gravity per tick per tick

        double v2 = speed * speed;
        double root = v2 * v2 - g * (g * horizontal * horizontal + 2 * dy * v2);
        if (root < 0) return; // out of range

        float pitch = (float) -Math.toDegrees(Math.atan((v2 - Math.sqrt(root)) / (g * horizontal)));
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;

        mc.field_1724.method_36456(yaw);
        mc.field_1724.method_36457(class_3532.method_15363(pitch, -90, 90));
    }
}
