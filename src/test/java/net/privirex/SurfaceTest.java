package net.privirex;

import static org.lwjgl.glfw.GLFW.GLFW_PRESS;
import static org.lwjgl.glfw.GLFW.GLFW_RELEASE;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_1041;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;
import net.privirex.module.Module;
import net.privirex.setting.Setting;

import org.junit.jupiter.api.AfterEach;

/** The client's own surface, driven as a player drives it. */
abstract class SurfaceTest extends GameTest {
    @AfterEach
    void putBack() {
        mc.method_1507(null);
        mc.serverEntry = null;
        win().setSize(854, 480);
    }

    protected class_1041 win() {
        return mc.field_1704;
    }

    protected void key(int k, boolean down) {
        win().onKey(k, 0, down ? GLFW_PRESS : GLFW_RELEASE, 0);
    }

    protected void tap(int k) {
        key(k, true);
        key(k, false);
    }

    protected void type(String s) {
        s.chars().forEach(win()::onChar);
    }

    /** Moves the cursor to (x, y) in GUI pixels. */
    protected void move(double x, double y) {
        win().onCursorPos(x * win().method_4495(), y * win().method_4495());
    }

    protected void click(double x, double y, int button) {
        move(x, y);
        win().onMouseButton(button, GLFW_PRESS, 0);
        win().onMouseButton(button, GLFW_RELEASE, 0);
    }

    protected void drag(double x1, double y1, double x2, double y2) {
        move(x1, y1);
        win().onMouseButton(0, GLFW_PRESS, 0);
        move(x2, y2);
        win().onMouseButton(0, GLFW_RELEASE, 0);
    }

    @SuppressWarnings("unchecked")
    protected static <T> Setting<T> setting(Module m, String name) {
        return (Setting<T>) m.getSettings().stream().filter(s -> s.getName().equals(name)).findFirst().orElseThrow();
    }

    protected static JsonObject saved(Class<?> module) throws Exception {
        String json = java.nio.file.Files.readString(PriviRex.config.file());
        return JsonParser.parseString(json).getAsJsonObject().getAsJsonObject(module.getSimpleName());
    }

    protected static String lastChat() {
        return Main.chat.isEmpty() ? null : Main.chat.getLast();
    }

    /** Where text in this exact colour shows in the image (its top left), or null. */
    protected Point find(BufferedImage img, String text, int color) {
        class_332 ref = new class_332(mc.field_1772.method_1727(text) + 2, 12);
        ref.method_51433(mc.field_1772, text, 0, 0, -1, false);
        List<int[]> on = new ArrayList<>();
        for (int x = 0; x < ref.image().getWidth(); x++)
            for (int y = 0; y < 12; y++) if (ref.image().getRGB(x, y) >>> 24 != 0) on.add(new int[]{x, y});
        for (int y = 0; y + 12 < img.getHeight(); y++)
            next:
            for (int x = 0; x + ref.image().getWidth() < img.getWidth(); x++) {
                for (int[] p : on) if (img.getRGB(x + p[0], y + p[1]) != color) continue next;
                return new Point(x, y);
            }
        return null;
    }
}
