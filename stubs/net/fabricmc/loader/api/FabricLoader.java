// Stand-in for Fabric Loader (not served here): the config folder is config/ in the folder the game runs in.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    /**
     * A new instance per call; Fabric Loader keeps one.
     */
    static FabricLoader getInstance() {
        return () -> Path.of("config");
    }

    Path getConfigDir();
}
