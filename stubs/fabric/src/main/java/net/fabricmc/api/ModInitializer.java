// Stand-in for Fabric Loader: the "main" entrypoint a mod implements.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
