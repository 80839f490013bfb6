package net.privirex.config;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.privirex.PriviRex;
import net.privirex.module.HudElementModule;
import net.privirex.module.Module;
import net.privirex.setting.Setting;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps each module's enabled state, key and settings, and each HUD element's position, in
 * config/evade/config.json.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("evade").resolve("config.json");
    }

    /** Modules are kept under their class name: two of them share the name "Speed". */
    private static String key(Module m) {
        return m.getClass().getSimpleName();
    }

    public void save() {
        JsonObject root = new JsonObject();
        for (Module m : PriviRex.modules.all()) {
            JsonObject o = new JsonObject();
            o.addProperty("enabled", m.isEnabled());
            o.addProperty("key", m.getKey());
            JsonObject settings = new JsonObject();
            for (Setting<?> s : m.getSettings()) settings.add(s.getName(), s.toJson());
            o.add("settings", settings);
            if (m instanceof HudElementModule h) {
                o.addProperty("x", h.x);
                o.addProperty("y", h.y);
            }
            root.add(key(m), o);
        }
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(root));
        } catch (IOException e) {
            PriviRex.LOG.error("Could not save the config", e);
        }
    }

    /** Restores what the file holds through the modules' own setters; with no file the defaults stay. */
    public void load() {
        if (!Files.exists(file())) return;
        JsonObject root;
        try {
            root = JsonParser.parseString(Files.readString(file())).getAsJsonObject();
        } catch (Exception e) {
            PriviRex.LOG.error("Could not read the config", e);
            return;
        }
        for (Module m : PriviRex.modules.all()) {
            if (!(root.get(key(m)) instanceof JsonObject o)) continue;
            try {
                if (o.get("settings") instanceof JsonObject settings) {
                    for (Setting<?> s : m.getSettings()) {
                        JsonElement v = settings.get(s.getName());
                        if (v != null) s.fromJson(v);
                    }
                }
                if (o.has("key")) m.setKey(o.get("key").getAsInt());
                if (m instanceof HudElementModule h) {
                    if (o.has("x")) h.x = o.get("x").getAsInt();
                    if (o.has("y")) h.y = o.get("y").getAsInt();
                }
                if (o.has("enabled")) m.setEnabled(o.get("enabled").getAsBoolean());
            } catch (Exception e) {
                PriviRex.LOG.error("Could not load the config of {}", m.getName(), e);
            }
        }
    }
}
