/* Stand-in for Fabric Loader's launcher: sets the loader up and starts a game class inside it.
   Usage: Launch [game.Class] [args...] (default net.minecraft.client.main.Main; the rest goes to its main). */
package net.fabricmc.loader.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public final class Launch {
    public static final String DEFAULT_GAME = "net.minecraft.client.main.Main";

    private Launch() {}

    public static void main(String[] args) throws Throwable {
        String game = DEFAULT_GAME;
        if (args.length > 0 && !args[0].startsWith("-")) {
            game = args[0];
            args = Arrays.copyOfRange(args, 1, args.length);
        }
        ClassLoader loader = FabricLoaderImpl.INSTANCE.setup();
        Thread.currentThread().setContextClassLoader(loader);
        try {
            Class.forName(game, true, loader).getMethod("main", String[].class).invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
