package net.privirex.module.combat;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.util.PacketHooks;
import net.privirex.util.RotationUtil;
import net.privirex.util.Targets;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2828;

/**
 * The aura. Picks valid targets in range, sorted by the chosen priority, and attacks them
 * once the attack cooldown has charged enough. With rotation on, a look packet aimed at the
 * point of the first target's hit-box closest to the view ray is sent first.
 */
public class KillAura extends Module {
    private final NumberSetting range = add(new NumberSetting("Range", 3.6, 2, 6, 0.1));
    private final ModeSetting priority = add(new ModeSetting("Priority", "Distance", "Distance", "Health", "Angle"));
    private final NumberSetting fov = add(new NumberSetting("FOV", 360, 30, 360, 10));
    private final NumberSetting charge = add(new NumberSetting("Charge %", 95, 50, 100, 1));
    private final BooleanSetting rotate = add(new BooleanSetting("Rotate", true));
    private final BooleanSetting walls = add(new BooleanSetting("Through Walls", false));
    private final BooleanSetting weaponOnly = add(new BooleanSetting("Weapon Only", true));
    private final BooleanSetting shieldCheck = add(new BooleanSetting("Shield Check", true));
    private final BooleanSetting pauseEating = add(new BooleanSetting("Pause Eating", true));
    private final NumberSetting maxTargets = add(new NumberSetting("Max Targets", 1, 1, 5, 1));
    private final Targets targets = new Targets();
    private class_1297 current;

    public KillAura() {
        super("KillAura", "Attacks targets around you automatically.", Category.COMBAT);
        targets.addTo(this::add);
    }

    @Override
    public void onTick() {
        current = null;
        if (mc.field_1755 != null) return;
        if (weaponOnly.get() && !Targets.isWeapon(mc.field_1724.method_6047())) return;
        if (pauseEating.get() && mc.field_1724.method_6115()) return;

        List<class_1309> picked = pick();
        if (picked.isEmpty()) return;
        current = picked.getFirst();

        float need = (float) (charge.get() / 100.0) + (float) ThreadLocalRandom.current().nextDouble(0.0, 0.03);
        if (mc.field_1724.method_7261(0) < Math.min(1f, need)) return;
        if (!AutoCritical.allow()) return;

        class_1309 target = picked.getFirst();
        if (rotate.get()) {
            class_243 aim = RotationUtil.closestPointToRay(target.method_5829(), mc.field_1724.method_33571(), mc.field_1724.method_5828(1.0f));
            float[] r = RotationUtil.rotationsTo(mc.field_1724.method_33571(), aim);
            PacketHooks.sendRaw(new class_2828.class_2831(r[0], r[1], mc.field_1724.method_24828(), mc.field_1724.field_5976));
        }

        for (class_1309 e : picked) {
            mc.field_1761.method_2918(mc.field_1724, e);
            mc.field_1724.method_6104(class_1268.field_5808);
        }
    }

    private List<class_1309> pick() {
        double r = range.get();
        class_243 eye = mc.field_1724.method_33571();
        class_243 look = mc.field_1724.method_5828(1.0f);
        List<class_1309> list = mc.field_1687.method_8390(class_1309.class, mc.field_1724.method_5829().method_1014(r + 1), this::valid);

        Comparator<class_1309> order = switch (priority.get()) {
            case "Health" -> Comparator.comparingDouble(e -> e.method_6032() + e.method_6067());
            case "Angle" -> Comparator.comparingDouble(e -> RotationUtil.angleTo(eye, look, e.method_5829().method_1005()));
            default -> Comparator.comparingDouble(e -> mc.field_1724.method_5858(e));
        };

        return list.stream().filter(e -> {
            class_238 box = e.method_5829();
            class_243 point = RotationUtil.closestPointToRay(box, eye, look);
            // point of the hit-box closest to the eyes
            class_243 nearest = new class_243(
                    Math.max(box.field_1323, Math.min(eye.field_1352, box.field_1320)),
                    Math.max(box.field_1322, Math.min(eye.field_1351, box.field_1325)),
                    Math.max(box.field_1321, Math.min(eye.field_1350, box.field_1324)));
            if (eye.method_1025(nearest) > r * r) return false;
            if (fov.get() < 360 && RotationUtil.angleTo(eye, look, point) > fov.get() / 2) return false;
            return walls.get() || mc.field_1724.method_6057(e);
        }).sorted(order).limit(maxTargets.getInt()).toList();
    }

    private boolean valid(class_1309 e) {
        if (!targets.isValid(e)) return false;
        boolean blocking = shieldCheck.get() && e instanceof class_1657 p
                && p.method_6039() && !(mc.field_1724.method_6047().method_7909() instanceof class_1743);
        return !blocking;
    }

    /** The entity the aura is currently swinging at, or null while disabled. */
    public class_1297 current() {
        return isEnabled() ? current : null;
    }

    @Override
    public String getSuffix() {
        return priority.get();
    }
}
