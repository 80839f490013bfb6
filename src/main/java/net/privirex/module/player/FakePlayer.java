package net.privirex.module.player;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_745;

/**
 * Spawns a client-side copy of the local player entity for testing
 * modules without a second account. Optionally the copy gets the
 * player's equipment. It is added to the client world under a fixed
 * negative id so it can be recognised and removed again.
 */
public class FakePlayer extends Module {

    private static final int ID = -133713;

    private final BooleanSetting copyInventory = add(new BooleanSetting("Copy Armor & Items", true));

    private class_745 fake;

    public FakePlayer() {
        super("FakePlayer", "Spawns a client-side copy of you to test modules on.", Category.UTILITY);
    }

    @Override
    protected void onEnable() {
        fake = new class_745(mc.field_1687, new GameProfile(UUID.randomUUID(), "EvadeDummy"));
        fake.method_5838(ID);
        fake.method_5808(mc.field_1724.method_23317(), mc.field_1724.method_23318(), mc.field_1724.method_23321(),
                mc.field_1724.method_36454(), mc.field_1724.method_36455());
        fake.method_5847(mc.field_1724.method_5791());
        fake.method_5636(mc.field_1724.method_73188());
        if (copyInventory.get()) {
            for (class_1304 s : class_1304.values())
                fake.method_5673(s, mc.field_1724.method_6118(s).method_7972());
        }
        fake.method_6033(mc.field_1724.method_6032());
        fake.method_6073(mc.field_1724.method_6067());
        mc.field_1687.method_53875(fake);
    }

    @Override
    protected void onDisable() {
        if (fake != null && mc.field_1687 != null)
            mc.field_1687.method_2945(ID, class_1297.class_5529.field_26999);
        fake = null;
    }

    @Override
    public void onTick() {
        // turn off once the fake was removed or the world changed under us
        if (fake != null && (fake.method_31481() || fake.method_73183() != mc.field_1687)) {
            fake = null;
            setEnabled(false);
        }
    }

    /** True when the given entity is our fake (modules should skip it). */
    public static boolean isFake(class_1297 e) {
        return e != null && e.method_5628() == ID;
    }

    public class_745 entity() { return fake; }
}
