// Stand-in for Fabric Loader: the java agent that boots Mixin and runs its transformer on game and mod classes as they load.
package net.fabricmc.loader.impl.launch;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

import net.fabricmc.loader.impl.FabricLoaderImpl;

public final class Agent {
    /** Classes in these packages are never passed to Mixin. */
    private static final String[] SKIPPED = {
        "java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.", "org.objectweb.", "com.google.",
        "org.junit.", "io.netty.", "org.joml.", "net.fabricmc.loader.", "net.fabricmc.api."
    };

    private static volatile boolean loaded;
    private static final List<String> failures = Collections.synchronizedList(new ArrayList<>());

    private Agent() {
    }

    /**
     * Mixins are applied by a java agent here; Fabric Loader applies them through its own class
     * loader instead.
     */
    public static void premain(String args, Instrumentation inst) {
        MixinBootstrap.init();
        // Server and client share one JVM (single player), so the configs' "client" lists apply too.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        for (String config : FabricLoaderImpl.getMixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        AgentMixinService service = (AgentMixinService) MixinService.getService();
        service.gotoDefaultPhase();
        IMixinTransformer transformer = service.createTransformer();
        inst.addTransformer(new MixinClassFileTransformer(transformer));
        loaded = true;
    }

    /** Whether premain ran in this JVM. */
    public static boolean isLoaded() {
        return loaded;
    }

    /** Names of the classes whose mixins failed to apply (each failure was also printed). */
    public static List<String> getFailures() {
        synchronized (failures) {
            return new ArrayList<>(failures);
        }
    }

    static boolean isSkipped(String className) {
        for (String prefix : SKIPPED) {
            if (className.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static final class MixinClassFileTransformer implements ClassFileTransformer {
        private final IMixinTransformer transformer;
        private final ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);

        MixinClassFileTransformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String internalName, Class<?> classBeingRedefined,
                ProtectionDomain domain, byte[] bytes) {
            if (loader == null || internalName == null || classBeingRedefined != null) {
                return null;
            }
            String name = internalName.replace('/', '.');
            if (isSkipped(name)) {
                return null;
            }
            if (busy.get()) {
                System.err.println("[Loader] WARNING: " + name + " loaded while Mixin was busy; it is left untransformed");
                return null;
            }
            busy.set(true);
            try {
                byte[] result = transformer.transformClassBytes(name, name, bytes);
                return result == bytes ? null : result;
            } catch (Throwable t) {
                // The JVM would drop this silently and load the class without its mixins: make it loud.
                failures.add(name);
                System.err.println("[Loader] MIXIN FAILED on class " + name + ":");
                t.printStackTrace();
                return null;
            } finally {
                busy.set(false);
            }
        }
    }
}
