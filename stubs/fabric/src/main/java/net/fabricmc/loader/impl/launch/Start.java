// Stand-in for Fabric Loader: the launcher main class; boots the mods (run with -javaagent:<fabric-stub jar>).
package net.fabricmc.loader.impl.launch;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.fabricmc.loader.impl.game.StandInGame;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public final class Start {
    private Start() {
    }

    private static void printRegistered(String what, class_2378<?> registry) {
        List<String> ids = new ArrayList<>();
        for (class_2960 id : registry.method_10235()) {
            if (!id.method_12836().equals("minecraft")) {
                ids.add(id.toString());
            }
        }
        System.out.println(what + " (" + ids.size() + "): " + ids);
    }

    /**
     * The arguments are ignored; Fabric's launcher passes its arguments on to the game's main
     * class.
     */
    public static void main(String[] args) {
        try {
            StandInGame game = StandInGame.start(0L);
            System.out.println("Mods: " + FabricLoaderImpl.getModIds());
            System.out.println("Mixin configs: " + FabricLoaderImpl.getMixinConfigs() + " (agent loaded: " + FabricLoaderImpl.isAgentLoaded() + ")");
            System.out.println("Entrypoints run: main " + FabricLoaderImpl.entrypoints("main") + ", client " + FabricLoaderImpl.entrypoints("client"));

            for (int i = 0; i < 5; i++) {
                game.tick();
            }
            System.out.println("World: " + game.serverWorld.getEntities().size() + " entities after 5 ticks, player " + game.player.method_5667());
            printRegistered("Entity types", class_7923.field_41177);
            printRegistered("Items", class_7923.field_41178);
            printRegistered("Sounds", class_7923.field_41172);
            for (class_5321<class_1761> tab : List.of(class_7706.field_40205, class_7706.field_41060, class_7706.field_40202)) {
                List<String> entries = new ArrayList<>();
                for (class_1799 stack : ItemGroupEvents.buildEntries(tab).getDisplayStacks()) {
                    entries.add(String.valueOf(class_7923.field_41178.method_10221(stack.method_7909())));
                }
                System.out.println("Creative tab " + tab.method_29177() + ": " + entries);
            }

            if (!Agent.getFailures().isEmpty()) {
                throw new IllegalStateException("Mixins failed on " + Agent.getFailures());
            }
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
    }
}
