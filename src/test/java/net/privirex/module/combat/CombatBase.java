package net.privirex.module.combat;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_745;
import net.privirex.GameTest;


abstract class CombatBase extends GameTest {
    class_745 enemy(double x, double z) {
        class_745 e = new class_745(world(), new GameProfile(UUID.randomUUID(), "Enemy"));
        e.method_5808(x, 64, z, 0, 0);
        world().method_53875(e);
        return e;
    }

    boolean is(int x, int y, int z, class_2248 b) {
        return world().method_8320(new class_2338(x, y, z)).method_27852(b);
    }

    long count(class_2248 b) {
        return world().blocks.values().stream().filter(s -> s.method_27852(b)).count();
    }

    class_1799 slot(int i) {
        return inventory().method_5438(i);
    }

    String attack(class_745 e) {
        return "attack " + e.method_5628();
    }
}
