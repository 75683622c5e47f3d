// Stand-in for Fabric Loader: the public loader handle, here only for the config directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return FabricLoaderImpl.INSTANCE;
    }

    /** The {@code config} folder under the working directory, created if missing. */
    Path getConfigDir();
}
