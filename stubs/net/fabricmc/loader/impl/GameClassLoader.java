/* Stand-in for Fabric Loader's game class loader: defines the game's, the mods' and the tests' classes
   itself (child-first), passing their bytes through Mixin's transformer; libraries, the JDK and the
   loader itself come from the parent. */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class GameClassLoader extends ClassLoader {
    static { registerAsParallelCapable(); }

    private static final String[] PARENT_FIRST = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.", "com.google.",
        "org.lwjgl.", "org.joml.", "org.slf4j.", "io.netty.", "it.unimi.", "net.kyori.", "org.junit.",
        "org.opentest4j.", "org.apiguardian.", "org.jetbrains.", "org.jspecify.", "org.apache.maven.",
        "net.fabricmc.loader.", "net.fabricmc.api."};

    GameClassLoader(ClassLoader parent) {
        super("evade-game", parent);
    }

    /** Not a parent-first package; such classes are defined here when their class file lies in a
     *  directory of the class path (the project's classes), not in a library jar. */
    public static boolean ownsClass(String name) {
        for (String p : PARENT_FIRST) if (name.startsWith(p)) return false;
        return true;
    }

    public boolean isClassLoaded(String name) {
        return findLoadedClass(name) != null;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                URL url = ownsClass(name) ? getParent().getResource(name.replace('.', '/') + ".class") : null;
                byte[] bytes = null;
                if (url != null && "file".equals(url.getProtocol())) {
                    bytes = transform(name, read(url));
                } else if (url == null && ownsClass(name) && EvadeMixinService.transformer != null) {
                    bytes = EvadeMixinService.transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), name);
                }
                if (bytes == null) return getParent().loadClass(name);
                c = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    private static byte[] transform(String name, byte[] bytes) {
        IMixinTransformer t = EvadeMixinService.transformer;
        return t == null ? bytes : t.transformClassBytes(name, name, bytes);
    }

    /** The class file as compiled (before Mixin), or null; Mixin reads targets and mixins through this. */
    public byte[] originalBytes(String name) throws IOException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        return url == null ? null : read(url);
    }

    private static byte[] read(URL url) {
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + url, e);
        }
    }
}
