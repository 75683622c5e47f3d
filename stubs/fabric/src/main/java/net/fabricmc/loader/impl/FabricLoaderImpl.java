// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and runs the mods' entrypoints once per JVM.
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.launch.Agent;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();

    private static List<JsonObject> modFiles;
    private static boolean booted;
    private static RuntimeException bootFailure;

    private FabricLoaderImpl() {
    }

    /**
     * Calls onInitialize() of every "main" entrypoint, then onInitializeClient() of every "client" entrypoint.
     * Runs once per JVM; later calls return at once (or rethrow the first run's failure).
     */
    public static synchronized void boot() {
        if (bootFailure != null) {
            throw new IllegalStateException("The mods failed to boot earlier in this JVM", bootFailure);
        }
        if (booted) {
            return;
        }
        if (!Agent.isLoaded()) {
            throw new IllegalStateException("The loader's java agent did not run, so no mixin would apply: "
                    + "start the JVM with -javaagent:<path to fabric-stub jar>");
        }
        booted = true;
        try {
            for (String name : entrypoints("main")) {
                ((ModInitializer) newInstance(name)).onInitialize();
            }
            for (String name : entrypoints("client")) {
                ((ClientModInitializer) newInstance(name)).onInitializeClient();
            }
        } catch (RuntimeException | Error e) {
            bootFailure = e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
            throw e;
        }
    }

    public static boolean isAgentLoaded() {
        return Agent.isLoaded();
    }

    /** The "id" of every fabric.mod.json on the class path. */
    public static List<String> getModIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject mod : modFiles()) {
            ids.add(mod.get("id").getAsString());
        }
        return ids;
    }

    /** The "mixins" entries (mixin config file names) of every fabric.mod.json on the class path. */
    public static List<String> getMixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : modFiles()) {
            configs.addAll(strings(mod.get("mixins")));
        }
        return configs;
    }

    /** The entrypoint class names of the given kind ("main" or "client") of every mod. */
    public static List<String> entrypoints(String kind) {
        List<String> names = new ArrayList<>();
        for (JsonObject mod : modFiles()) {
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null) {
                names.addAll(strings(entrypoints.get(kind)));
            }
        }
        return names;
    }

    @Override
    public Path getConfigDir() {
        Path dir = Paths.get("config").toAbsolutePath();
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return dir;
    }

    private static synchronized List<JsonObject> modFiles() {
        if (modFiles == null) {
            List<JsonObject> files = new ArrayList<>();
            try {
                // Only fabric.mod.json files on the system class path are read; Fabric also loads
                // mods from the mods folder.
                Enumeration<URL> urls = ClassLoader.getSystemResources("fabric.mod.json");
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        files.add(JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read fabric.mod.json", e);
            }
            modFiles = Collections.unmodifiableList(files);
        }
        return modFiles;
    }

    private static List<String> strings(JsonElement list) {
        List<String> result = new ArrayList<>();
        if (list != null) {
            // Each element must be a JSON string: Fabric also accepts objects here, such as an
            // entrypoint with an adapter or a mixin config with an environment, but getAsString on
            // an object throws.
            for (JsonElement element : (JsonArray) list) {
                result.add(element.getAsString());
            }
        }
        return result;
    }

    private static Object newInstance(String className) {
        try {
            // Only a no-argument constructor is used, so the Class::member form that Fabric's
            // default language adapter accepts is taken as a class name and fails.
            return Class.forName(className, true, ClassLoader.getSystemClassLoader()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
