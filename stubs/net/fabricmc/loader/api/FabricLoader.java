/* Stand-in for Fabric Loader's FabricLoader: game and config folders, and which mods are loaded. */
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** The working directory, or the system property {@code evade.gameDir} when set. */
    Path getGameDir();

    /** {@code <game dir>/config}, created on first use. */
    Path getConfigDir();

    /** True only for the mods this loader loaded (and its built-ins: minecraft, java, fabricloader). */
    boolean isModLoaded(String id);
}
