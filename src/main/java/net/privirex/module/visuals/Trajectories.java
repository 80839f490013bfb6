/*
 * Simulates the flight of the projectile the held item would launch and draws its path. Speed,
 * gravity and drag are chosen by item type, and any other item draws nothing. Each of up to 200
 * steps moves the position by the velocity and raycasts that segment against blocks, then applies
 * drag and gravity to the velocity. The path ends at a hit, which is marked in red, or once it
 * falls more than 10 blocks below the world's bottom.
 */
package net.privirex.module.visuals;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.render.RenderContext;
import net.privirex.util.Theme;
import net.minecraft.class_1753;
import net.minecraft.class_1764;
import net.minecraft.class_1771;
import net.minecraft.class_1776;
import net.minecraft.class_1799;
import net.minecraft.class_1823;
import net.minecraft.class_1835;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_9239;

public class Trajectories extends Module {
    public Trajectories() {
        super("Trajectories", "Shows where projectiles will land.", Category.VISUALS);
    }

    @Override
    public void onRender(RenderContext ctx) {
        class_1799 held = mc.field_1724.method_6047();
        // Defaults used by the throwable branch; the other branches override what they need.
        double speed, gravity = 0.03, drag = 0.99;
        if (held.method_7909() instanceof class_1753) {
            // While the item is in use, power comes from the use time through class_1753's curve;
            // otherwise full power 1 is assumed, giving speed 3.
            float power = mc.field_1724.method_6115() ? class_1753.method_7722(mc.field_1724.method_6048()) : 1f;
            speed = power * 3;
            gravity = 0.05;
        } else if (held.method_7909() instanceof class_1764) {
            speed = 3.15;
            gravity = 0.05;
        } else if (held.method_7909() instanceof class_1835) {
            speed = 2.5;
            gravity = 0.05;
        } else if (held.method_7909() instanceof class_1776 || held.method_7909() instanceof class_1823
                || held.method_7909() instanceof class_1771) {
            speed = 1.5;
        } else if (held.method_7909() instanceof class_9239) {
            speed = 1.5;
            // With no gravity and no drag, the path is a straight line at constant speed.
            gravity = 0;
            drag = 1;
        } else {
            return;
        }
        // Starts 0.1 below the interpolated position returned by method_5836.
        class_243 pos = mc.field_1724.method_5836(ctx.tickDelta).method_1031(0, -0.1, 0);
        class_243 vel = mc.field_1724.method_5828(ctx.tickDelta).method_1021(speed);
        for (int i = 0; i < 200; i++) {
            class_243 next = pos.method_1019(vel);
            // The ray from this step's start to its end excludes the local player.
            class_3965 hit = mc.field_1687.method_17742(new class_3959(pos, next,
                    class_3959.class_3960.field_17558, class_3959.class_242.field_1348, mc.field_1724));
            // Any result other than a miss ends the path with a segment to the hit point and an
            // outline on the struck block.
            if (hit.method_17783() != class_239.class_240.field_1333) {
                ctx.line(pos, hit.method_17784(), Theme.RED, 2);
                ctx.boxOutline(new class_238(hit.method_17777()), Theme.RED_BRIGHT, 2);
                return;
            }
            // The first segment is not drawn, so the line does not begin right at the viewpoint.
            if (i > 0) ctx.line(pos, next, 0xD0FFFFFF, 2);
            pos = next;
            // Drag is applied before gravity, e.g. a vertical speed of 0 with drag 0.99 and
            // gravity 0.05 becomes -0.05.
            vel = vel.method_1021(drag).method_1031(0, -gravity, 0);
            if (pos.field_1351 < mc.field_1687.method_31607() - 10) return;
        }
    }
}
