/*
 * Runs once at mod start-up to load configs, register items and sounds, add items to three
 * creative groups, give the two mob types default attributes and add natural spawns for
 * Registrations.MOB. It also installs two server receivers that read and change shoulder-skunk
 * state through the IShoulderEntity view of a player. Config fields are read only after
 * ModConfigs.registerConfigs has run, and Registrations fields only after registerModItems. Both
 * receivers reply with SERVER_PACKET_SET_SHOULDER_SKUNK packets, each written as the player's
 * UUID, then a slot int (0 for left, 1 for right), then a tag, and the reading side has to match
 * that order.
 */
package com.galsato.skunk;

import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.IShoulderEntity;
import com.galsato.skunk.setup.Registrations;
import com.galsato.skunk.setup.config.ModConfigs;

import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public class ModSetup implements ModInitializer {

    public static final String MODID = "skunk";
    public static final class_2960 IDLE_SOUND_ID = new class_2960("skunk", "entity.skunk.idle");
    /**
     * IDLE and BOSS_IDLE are built from their ids when the class loads, and are registered under
     * those same ids in onInitialize.
     */
    public static class_3414 IDLE = class_3414.method_47908(IDLE_SOUND_ID);
    public static final class_2960 BOSS_IDLE_SOUND_ID = new class_2960("skunk", "entity.skunk.boss_idle");
    public static class_3414 BOSS_IDLE = class_3414.method_47908(BOSS_IDLE_SOUND_ID);
    public static final class_2960 PacketID = new class_2960("skunk", "spawn_packet");
    /**
     * The two receivers in onInitialize listen on CLIENT_PACKET_DROP_OFF_SKUNKS and
     * CLIENT_PACKET_LOGIN, and every packet they send uses SERVER_PACKET_SET_SHOULDER_SKUNK.
     */
    public static final class_2960 CLIENT_PACKET_DROP_OFF_SKUNKS = new class_2960("skunk", "w-cts-drop");
    public static final class_2960 SERVER_PACKET_SET_SHOULDER_SKUNK = new class_2960("skunk", "w-stc-set");
    public static final class_2960 CLIENT_PACKET_LOGIN = new class_2960("skunk", "w-cts-data");
    public static final class_2960 SERVER_PACKET_LOGIN = new class_2960("skunk", "w-stc-data");

    @Override
    public void onInitialize(){
        ModConfigs.registerConfigs();
        Registrations.registerModItems();

        // Each Fabric modifyEntriesEvent callback appends its items, in the order listed, to one
        // creative group when that group's entries are built.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(content -> {
            content.method_45421(Registrations.STRIPED_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.HOODED_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.VANILLA_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.ALBINO_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.COPPER_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.GHOST_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.END_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.ENDVOID_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.NETHER_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.NETHERSHROOM_SKUNK_SPAWN_EGG_ITEM);
            content.method_45421(Registrations.WARDEN_SKUNK_SPAWN_EGG_ITEM);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(content -> {
            content.method_45421(Registrations.COPPER_SKUNK_ITEM);
            content.method_45421(Registrations.SKUNK_COMMANDING_STICK);
            content.method_45421(Registrations.TAMED_WARDEN_SKUNK_SOUL);
            content.method_45421(Registrations.SKUNK_ESSENCE);
        });

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
            content.method_45421(Registrations.SKUNK_LEATHER_ARMOR);
            content.method_45421(Registrations.SKUNK_IRON_ARMOR);
            content.method_45421(Registrations.SKUNK_GOLDEN_ARMOR);
            content.method_45421(Registrations.SKUNK_DIAMOND_ARMOR);
        });

        // The sound events are registered under the same ids they were created from, so each id
        // and its sound event agree.
        class_2378.method_10230(class_7923.field_41172, IDLE_SOUND_ID, IDLE);
        class_2378.method_10230(class_7923.field_41172, BOSS_IDLE_SOUND_ID, BOSS_IDLE);

        FabricDefaultAttributeRegistry.register(Registrations.MOB, ModMob.createAttributes());
        FabricDefaultAttributeRegistry.register(Registrations.BOSS_MOB, ModMob.createBossAttributes());

        // Only the exact string "empty" selects every biome. Any other value is split on commas,
        // and each name gets its own spawn entry with the same WEIGHT, MIN and MAX. Java's split
        // drops trailing empty pieces, so "a,b," gives two entries.
        if (ModConfigs.BIOMES.equals("empty")) {
            BiomeModifications.addSpawn(BiomeSelectors.all(), class_1311.field_6294, Registrations.MOB, ModConfigs.WEIGHT, ModConfigs.MIN, ModConfigs.MAX);
        }
        else {
            // getBiome trims each entry, so a space after a comma is allowed.
            for (String biomeName : ModConfigs.BIOMES.split(",")) {
                // Each check and the selector call getBiome again, and every call builds a new key
                // from the same name.
                if(getBiome(biomeName) != null)
                    if(BiomeSelectors.includeByKey(getBiome(biomeName)) != null)
                        BiomeModifications.addSpawn(BiomeSelectors.includeByKey(getBiome(biomeName)), class_1311.field_6294, Registrations.MOB, ModConfigs.WEIGHT, ModConfigs.MIN, ModConfigs.MAX);
            }
        }

        // Registers ModMob::checkModMobSpawnRules for MOB, together with two fixed settings,
        // through class_1317.method_20637.
        class_1317.method_20637(Registrations.MOB, class_1317.class_1319.field_19350, class_2902.class_2903.field_13203, ModMob::checkModMobSpawnRules);

        // Sends the shoulder skunks of the requested player to every player in that world
        ServerPlayNetworking.registerGlobalReceiver(CLIENT_PACKET_LOGIN, (server, player, networkHandler, buf, sender) ->
        {
            if (player != null) {
                UUID playeruuid = buf.method_10790();

                // The lookup and the sends run on the server thread; only the UUID is read here.
                server.execute(() -> {
                    if(playeruuid != null)
                    {
                        // The requested player is looked up only in the sender's world. A UUID
                        // that yields null there leads to no packets at all.
                        class_1657 requestedPlayer = player.method_14220().method_18470(playeruuid);
                        if(requestedPlayer != null) {
                            class_2487 left = ((IShoulderEntity) requestedPlayer).getSkunkShoulderEntityLeft();
                            class_2487 right = ((IShoulderEntity) requestedPlayer).getSkunkShoulderEntityRight();
                            // A missing shoulder is replaced by a new tag, so both packets always
                            // carry a tag. The getters are called again here instead of testing
                            // left and right.
                            if (((IShoulderEntity) requestedPlayer).getSkunkShoulderEntityLeft() == null) {
                                left = new class_2487();
                            }

                            if (((IShoulderEntity) requestedPlayer).getSkunkShoulderEntityRight() == null) {
                                right = new class_2487();
                            }
                            // Each player in the sender's world gets two packets: slot 0 with the
                            // left tag, then slot 1 with the right tag. With three players in the
                            // world, that makes six sends. A new buffer is built for each send,
                            // and each player is cast to class_3222 because send takes that type.
                            for (class_1657 sp : player.method_14220().method_18456()) {
                                class_2540 leftBuf = PacketByteBufs.create();
                                leftBuf.method_10797(requestedPlayer.method_5667());
                                leftBuf.method_10804(0);
                                leftBuf.method_10794(left);

                                ServerPlayNetworking.send(((class_3222) sp), SERVER_PACKET_SET_SHOULDER_SKUNK, leftBuf);

                                class_2540 rightBuf = PacketByteBufs.create();
                                rightBuf.method_10797(requestedPlayer.method_5667());
                                rightBuf.method_10804(1);
                                rightBuf.method_10794(right);
                                ServerPlayNetworking.send(((class_3222) sp), SERVER_PACKET_SET_SHOULDER_SKUNK, rightBuf);
                            }
                        }
                    }
                });
            }
        });

        // Puts both shoulder skunks back into the world and clears the shoulders for everyone
        ServerPlayNetworking.registerGlobalReceiver(CLIENT_PACKET_DROP_OFF_SKUNKS, (server, player, networkHandler, buf, sender) ->
        {
            // The shoulders and the world change on the server thread, not the network thread.
            server.execute(() -> {
                if (player != null) {
                    if (player instanceof class_1657) {
                        // A shoulder is respawned only when method_33133() is false for its tag.
                        // It is then replaced by a new tag, so it is not respawned again from the
                        // same data.
                        if (((IShoulderEntity) player).getSkunkShoulderEntityLeft() != null) {
                            if (!((IShoulderEntity) player).getSkunkShoulderEntityLeft().method_33133()) {
                                respawnMob(player, ((IShoulderEntity) player).getSkunkShoulderEntityLeft());
                                ((IShoulderEntity) player).setSkunkShoulderEntityLeft(new class_2487());
                            }
                        }

                        if (((IShoulderEntity) player).getSkunkShoulderEntityRight() != null) {
                            if (!((IShoulderEntity) player).getSkunkShoulderEntityRight().method_33133()) {
                                respawnMob(player, ((IShoulderEntity) player).getSkunkShoulderEntityRight());
                                ((IShoulderEntity) player).setSkunkShoulderEntityRight(new class_2487());
                            }
                        }
                        // The clearing packets, slot 0 and slot 1 with new tags under the sender's
                        // UUID, go to every player in the sender's world even when neither
                        // shoulder held anything.
                        for (class_1657 sp : player.method_37908().method_18456()) {
                            class_2540 leftBuf = PacketByteBufs.create();
                            leftBuf.method_10797(player.method_5667());
                            leftBuf.method_10804(0);
                            leftBuf.method_10794(new class_2487());

                            ServerPlayNetworking.send(((class_3222) sp), SERVER_PACKET_SET_SHOULDER_SKUNK, leftBuf);

                            class_2540 rightBuf = PacketByteBufs.create();
                            rightBuf.method_10797(player.method_5667());
                            rightBuf.method_10804(1);
                            rightBuf.method_10794(new class_2487());
                            ServerPlayNetworking.send(((class_3222) sp), SERVER_PACKET_SET_SHOULDER_SKUNK, rightBuf);
                        }
                    }
                }
            });
        });
    }

    public static void respawnMob(class_1657 player, class_2487 shoulderEntity) {
        // On the client side this returns at once, so the class_3218 cast further down runs only
        // on the server.
        if (player.method_37908().method_8608()) {
            return;
        }
        if (!shoulderEntity.method_33133()) {
            // method_5892 builds an entity from the stored tag and the player's world, and nothing
            // happens when it yields none. A class_1321 gets the player's UUID through method_6174
            // before it is placed.
            class_1299.method_5892(shoulderEntity, player.method_37908()).ifPresent((entity) -> {
                if (entity instanceof class_1321) {
                    ((class_1321) entity).method_6174(player.method_5667());
                }
                // The entity goes to the centre of the player's block, one block up. For example,
                // a player in block (10, 64, -3) places it at (10.5, 65, -2.5).
                entity.method_5814(player.method_24515().method_10263() + 0.5D, player.method_24515().method_10264() + 1, player.method_24515().method_10260() + 0.5D);
                ((class_3218)player.method_37908()).method_18768(entity);
            });
        }
    }

    @Nullable
    public static class_5321<class_1959> getBiome(String name) {
        // Builds a registry key from the trimmed name without checking that the biome exists;
        // includeByKey then matches nothing for an unknown biome.
        return class_5321.method_29179(class_7924.field_41236, new class_2960(name.trim()));
    }

}
