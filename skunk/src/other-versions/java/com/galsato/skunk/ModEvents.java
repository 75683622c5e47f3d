/*
 * Handles the mod-bus lifecycle events that wire the skunk content into the game: the shoulder
 * capability, the network messages, the model layers that renderers later bake, the attribute sets
 * and spawn rule for the mob types, and the creative-tab listings. Each handler is static and is
 * found through the class annotation, so none is called directly. The objects they pass in come
 * from ModSetup's deferred registers, which is why get() is only called inside the events.
 */
package com.galsato.skunk;

import com.galsato.skunk.capability.IShoulderEntity;
import com.galsato.skunk.flamethrower.FlameThrowerModel;
import com.galsato.skunk.networking.Networking;
import com.galsato.skunk.spray.SkunkSprayModel;

import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = ModSetup.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    /**
     * Registering the interface type makes the shoulder capability available; ShoulderRidingEntity
     * reads it through PlayerShoulderEntityProvider when it moves a skunk onto a player.
     */
    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.register(IShoulderEntity.class);
    }

    /**
     * Network messages are set up during common setup, so they exist before ShoulderRidingEntity
     * sends any shoulder packet.
     */
    @SubscribeEvent
    public static void init(final FMLCommonSetupEvent event) {
        Networking.registerMessages();
    }

    /**
     * Each layer location needs a definition here, or the matching bakeLayer call in a renderer
     * such as ModMobRenderer has nothing to bake.
     */
    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ModMobModel.LAYER_LOCATION, ModMobModel::createBodyLayer);
        event.registerLayerDefinition(SkunkSprayModel.SKUNK_SPRAY, SkunkSprayModel::create);
        event.registerLayerDefinition(FlameThrowerModel.SKUNK_FLAME, FlameThrowerModel::create);
    }

    /**
     * Both living types need an attribute map. The boss type takes the separate boss attribute set
     * from the same ModMob factory.
     */
    @SubscribeEvent
    public static void entityAttributeCreationEvent(EntityAttributeCreationEvent event) {
        event.put(ModSetup.MOB.get(), ModMob.createAttributes().build());
        event.put(ModSetup.BOSS_MOB.get(), ModMob.createBossAttributes().build());
    }

    /**
     * Only the regular skunk gets a natural spawn rule. It must stand on the ground at the
     * motion-blocking-no-leaves height, and with AND, checkModMobSpawnRules must pass together
     * with any predicate already registered for the type.
     */
    @SubscribeEvent
    public static void registerEntities(SpawnPlacementRegisterEvent event) {
        event.register(ModSetup.MOB.get(),
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                ModMob::checkModMobSpawnRules,
                SpawnPlacementRegisterEvent.Operation.AND);

    }

    /**
     * The event fires once per tab, so each branch adds its items only when the tab key matches.
     * Every item registered in ModSetup lands in exactly one of these three tabs, in the order
     * listed.
     */
    @SubscribeEvent
    public static void registerCreativeModeTab(BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS) {
            event.accept(ModSetup.STRIPED_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.HOODED_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.VANILLA_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.ALBINO_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.COPPER_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.GHOST_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.END_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.ENDVOID_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.NETHER_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.NETHERSHROOM_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.WARDEN_SKUNK_SPAWN_EGG_ITEM.get());
            event.accept(ModSetup.DRAGON_SKUNK_SPAWN_EGG_ITEM.get());
        } else if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ModSetup.COPPER_SKUNK_ITEM.get());
            event.accept(ModSetup.SKUNK_COMMANDING_STICK.get());
            event.accept(ModSetup.TAMED_WARDEN_SKUNK_SOUL.get());
            event.accept(ModSetup.COMBINED_SKUNK_ESSENCE.get());
            event.accept(ModSetup.OVERWORLD_SKUNK_ESSENCE.get());
            event.accept(ModSetup.NETHER_SKUNK_ESSENCE.get());
            event.accept(ModSetup.END_SKUNK_ESSENCE.get());
        } else if (event.getTabKey() == CreativeModeTabs.COMBAT) {
            event.accept(ModSetup.SKUNK_LEATHER_ARMOR.get());
            event.accept(ModSetup.SKUNK_IRON_ARMOR.get());
            event.accept(ModSetup.SKUNK_GOLDEN_ARMOR.get());
            event.accept(ModSetup.SKUNK_DIAMOND_ARMOR.get());
            event.accept(ModSetup.SKUNK_NETHERITE_ARMOR.get());
        }
    }
}
