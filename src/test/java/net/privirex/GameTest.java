package net.privirex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2596;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.client.main.Main;
import net.privirex.module.HudElementModule;
import net.privirex.module.Module;
import net.privirex.setting.Setting;
import net.privirex.util.Notifications;

import org.junit.jupiter.api.BeforeEach;

/**
 * Base of the tests that run the loaded mod in the stand-in game: each test starts in a fresh world
 * (the stone floor at y 63, the player at 0.5 64 0.5 looking south) with every module's on/off
 * state, key, settings and HUD position as loaded, and no key held.
 */
public abstract class GameTest {
    private static final List<Runnable> DEFAULTS = new ArrayList<>();

    protected class_310 mc;

    @BeforeEach
    void freshGame() {
        Main.newWorld();
        mc = class_310.method_1551();
        if (DEFAULTS.isEmpty()) PriviRex.modules.all().forEach(GameTest::keep);
        DEFAULTS.forEach(Runnable::run);
        for (int k = 0; k <= 348; k++) if (mc.field_1704.isKeyDown(k)) mc.field_1704.onKey(k, 0, 0, 0);
        class_304.method_1437();
        try { // no toast left over from an earlier test
            java.lang.reflect.Field toasts = Notifications.class.getDeclaredField("toasts");
            toasts.setAccessible(true);
            ((List<?>) toasts.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a module's setting by name; it is put back before the next test. */
    @SuppressWarnings("unchecked")
    protected static void set(Module m, String name, Object value) {
        ((Setting<Object>) m.getSettings().stream().filter(s -> s.getName().equals(name)).findFirst().orElseThrow()).set(value);
    }

    @SuppressWarnings("unchecked")
    private static void keep(Module m) {
        boolean on = m.isEnabled();
        int key = m.getKey();
        List<Object> values = m.getSettings().stream().map(s -> (Object) s.get()).toList();
        int[] xy = m instanceof HudElementModule h ? new int[]{h.x, h.y} : null;
        DEFAULTS.add(() -> {
            m.setKey(key);
            for (int i = 0; i < values.size(); i++) ((Setting<Object>) m.getSettings().get(i)).set(values.get(i));
            if (m instanceof HudElementModule h) { h.x = xy[0]; h.y = xy[1]; }
            m.setEnabled(on);
        });
    }

    protected <T extends Module> T enable(Class<T> type) {
        T m = PriviRex.modules.get(type);
        m.setEnabled(true);
        return m;
    }

    protected static void ticks(int n) {
        for (int i = 0; i < n; i++) Main.tick();
    }

    protected class_746 player() {
        return mc.field_1724;
    }

    protected class_638 world() {
        return mc.field_1687;
    }

    protected class_1661 inventory() {
        return mc.field_1724.method_31548();
    }

    /** Puts count of item in the player's inventory slot (0-8 hotbar, 9-35 main). */
    protected void give(int slot, class_1792 item, int count) {
        inventory().method_5447(slot, new class_1799(item, count));
    }

    protected void block(int x, int y, int z, class_2248 block) {
        world().method_8501(new class_2338(x, y, z), block.method_9564());
    }

    /** The packets the play connection sent since the world was made. */
    protected List<class_2596<?>> sent() {
        return mc.method_1562().method_48296().sent;
    }

    /** The interaction manager's recorded calls since the world was made. */
    protected List<String> actions() {
        return mc.field_1761.actions;
    }
}
