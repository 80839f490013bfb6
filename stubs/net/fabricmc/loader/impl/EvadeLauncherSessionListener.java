/* Stand-in for Fabric Loader's JUnit support: before JUnit discovers tests, sets the loader up headless
   (GLFW null platform), boots the stand-in game with the mod loaded and makes the game class loader the
   context class loader, so test classes are defined by it and see the mixed-in classes. */
package net.fabricmc.loader.impl;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class EvadeLauncherSessionListener implements LauncherSessionListener {
    private ClassLoader previous;

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        System.setProperty("evade.headless", "true");
        ClassLoader loader = FabricLoaderImpl.INSTANCE.setup();
        previous = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(loader);
        try {
            Class.forName(Launch.DEFAULT_GAME, true, loader).getMethod("boot").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot boot the stand-in game", e);
        }
    }

    @Override
    public void launcherSessionClosed(LauncherSession session) {
        Thread.currentThread().setContextClassLoader(previous);
    }
}
