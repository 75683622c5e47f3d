/*
 * Registers client renderers for the mod's four entity types on the mod event bus. It also adds a
 * MobOnShoulderLayer to the player renderers for both the "default" and "slim" skin models.
 */
package com.galsato.skunk;

import com.galsato.skunk.flamethrower.FlameThrowerRenderer;
import com.galsato.skunk.spray.SkunkSprayRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skunk", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientInit {

    @SubscribeEvent
    public static void registerEntityRenderer(EntityRenderersEvent.RegisterRenderers event) {
        // MOB and BOSS_MOB both get a ModMobRenderer, while the spray and flame thrower types each
        // get their own renderer.
        event.registerEntityRenderer((EntityType) ModSetup.MOB.get(), m -> new ModMobRenderer<>(m));
        event.registerEntityRenderer((EntityType) ModSetup.BOSS_MOB.get(), m -> new ModMobRenderer<>(m));
        event.registerEntityRenderer((EntityType) ModSetup.SKUNK_SPRAY.get(), m -> new SkunkSprayRenderer(m));
        event.registerEntityRenderer((EntityType) ModSetup.FLAME_THROWER.get(), m -> new FlameThrowerRenderer(m));
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers evt) {
        // Each skin model has its own player renderer, so the layer is added to both; adding it to
        // only one would leave players of the other model without it.
        addPlayerLayer(evt, "default");
        addPlayerLayer(evt, "slim");
    }

    private static void addPlayerLayer(EntityRenderersEvent.AddLayers evt, String skin) {
        EntityRenderer<? extends Player> renderer = evt.getPlayerSkin(PlayerSkin.Model.byName(skin));
        // A renderer that is not a LivingEntityRenderer, or a null lookup, fails this instanceof
        // test and is skipped without error.
        if (renderer instanceof LivingEntityRenderer livingRenderer) {
            EntityModelSet context = Minecraft.getInstance().getEntityModels();
            livingRenderer.addLayer(new MobOnShoulderLayer((RenderLayerParent) renderer, context));
        }
    }


}
