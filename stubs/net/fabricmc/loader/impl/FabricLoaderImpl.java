/* Stand-in for Fabric Loader's loading: reads each fabric.mod.json on the class path, applies the mods'
   mixins with the real Mixin library (through GameClassLoader) and runs their entrypoints. */
package net.fabricmc.loader.impl;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.FabricUtil;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private static final Set<String> BUILTIN = Set.of("minecraft", "java", "fabricloader");

    /** A loaded mod as its fabric.mod.json describes it. */
    public record Mod(String id, String name, String version, Map<String, List<String>> entrypoints, List<String> mixins) {}

    private final Map<String, Mod> mods = new LinkedHashMap<>();
    private GameClassLoader loader;
    private boolean clientInitialized;

    private FabricLoaderImpl() {}

    @Override
    public Path getGameDir() {
        return Path.of(System.getProperty("evade.gameDir", System.getProperty("user.dir"))).toAbsolutePath().normalize();
    }

    @Override
    public Path getConfigDir() {
        Path dir = getGameDir().resolve("config");
        try { Files.createDirectories(dir); } catch (Exception ignored) {}
        return dir;
    }

    @Override
    public boolean isModLoaded(String id) {
        return BUILTIN.contains(id) || mods.containsKey(id);
    }

    public Map<String, Mod> mods() { return Collections.unmodifiableMap(mods); }

    public GameClassLoader classLoader() { return loader; }

    /** Reads the mods, boots Mixin with the mods' configs and makes the game class loader (once). */
    public synchronized GameClassLoader setup() {
        if (loader != null) return loader;
        try {
            ClassLoader parent = FabricLoaderImpl.class.getClassLoader();
            for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) read(url);
            loader = new GameClassLoader(parent);
            System.setProperty("mixin.bootstrapService", EvadeMixinService.Bootstrap.class.getName());
            System.setProperty("mixin.service", EvadeMixinService.class.getName());
            MixinBootstrap.init();
            for (Mod m : mods.values()) {
                for (String config : m.mixins()) Mixins.addConfiguration(config);
                for (Config c : Mixins.getConfigs()) // names the mod in Mixin's messages
                    if (m.mixins().contains(c.getName()) && !c.getConfig().hasDecoration(FabricUtil.KEY_MOD_ID))
                        c.getConfig().decorate(FabricUtil.KEY_MOD_ID, m.id());
            }
            // gotoPhase is package-private; launchers move the environment on by reflection.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            return loader;
        } catch (Exception e) {
            throw new IllegalStateException("Loader setup failed", e);
        }
    }

    /** Creates every mod's "client" entrypoint in the game class loader and runs it (once). */
    public synchronized void initializeClient() {
        if (clientInitialized) return;
        clientInitialized = true;
        for (Mod m : mods.values()) {
            for (String name : m.entrypoints().getOrDefault("client", List.of())) {
                try {
                    Object o = Class.forName(name, true, setup()).getDeclaredConstructor().newInstance();
                    ((ClientModInitializer) o).onInitializeClient();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Entrypoint " + name + " of mod " + m.id() + " failed", e);
                }
            }
        }
    }

    /** Loads every mixin target now (Mixin's audit), so a mixin that does not apply fails at once. */
    public void audit() {
        EvadeMixinService.transformer.audit(MixinEnvironment.getCurrentEnvironment());
    }

    private void read(URL url) throws Exception {
        try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
            String id = o.get("id").getAsString();
            Map<String, List<String>> entry = new LinkedHashMap<>();
            if (o.has("entrypoints"))
                for (var e : o.getAsJsonObject("entrypoints").entrySet()) entry.put(e.getKey(), strings(e.getValue(), "value"));
            List<String> mixins = o.has("mixins") ? strings(o.get("mixins"), "config") : List.of();
            mods.putIfAbsent(id, new Mod(id, o.has("name") ? o.get("name").getAsString() : id,
                    o.get("version").getAsString(), entry, mixins));
        }
    }

    /** A list of strings, or of objects whose {@code key} holds the string. */
    private static List<String> strings(JsonElement e, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray())
            out.add(x.isJsonObject() ? x.getAsJsonObject().get(key).getAsString() : x.getAsString());
        return out;
    }
}
