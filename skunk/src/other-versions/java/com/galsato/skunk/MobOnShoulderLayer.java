/*
 * Draws the mod's skunk mob sitting on a player's shoulders from entity data kept as NBT in the
 * player's shoulder capability. For each shoulder, the tag's id is checked against ModSetup.MOB.
 * The model is then drawn in up to three passes: base texture, optional armor, and glow. After
 * that, one held item is placed using the model's part offsets and the player's head angles. The
 * layer path uses one baked model and the PlayerModel head. The static renderSkunk path, given an
 * AbstractLACModel parent, keeps one model per player name in the static models map and adds a
 * per-race offset.
 */
package com.galsato.skunk;

import com.google.common.collect.Maps;
import com.galsato.lac.models.AbstractLACModel;
import com.galsato.lac.util.Races;
import com.galsato.skunk.capability.PlayerShoulderEntityProvider;
import com.galsato.skunk.settings.GlowingTexture;
import com.galsato.skunk.settings.ModelTexture;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only layer for a player renderer; the shoulder mob drawing is done by the private render
 * overload for each shoulder in turn.
 */
@OnlyIn(Dist.CLIENT)
public class MobOnShoulderLayer<T extends Player> extends RenderLayer<T, PlayerModel<T>> {
	
	/**
	 * Baked once in the constructor and reused for both shoulders of every player this layer
	 * draws.
	 */
	private final ModMobModel<ModMob> model;
	
	/**
	 * Model cache for the static renderSkunk path, keyed by the player's name string, so players
	 * with equal names share one model; an entry is added the first time a name is seen.
	 */
	public static final Map<String,ModMobModel<ModMob>> models = Maps.newHashMap();
	
	public MobOnShoulderLayer(RenderLayerParent<T, PlayerModel<T>> renderer, EntityModelSet set) {
		super(renderer);
		this.model = new ModMobModel(set.bakeLayer(com.galsato.skunk.ModMobModel.LAYER_LOCATION));	
	}

	@Override
	public void render(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, T player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		// Left shoulder first, then right; partialTicks and ageInTicks are not passed on, so the
		// shoulder pose is driven by limb swing, head angles and player.tickCount.
		this.render(matrixStack, buffer, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, true);
		this.render(matrixStack, buffer, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, false);
	}

	private void render(PoseStack matrixStack, MultiBufferSource buffer, int packedLight, T player, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, boolean leftShoulder) {

		// Without the capability, ifPresent does nothing and neither shoulder shows a mob.
		player.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulder -> {			

				CompoundTag compoundnbt = leftShoulder ? shoulder.getShoulderEntityLeft() : shoulder.getShoulderEntityRight();
				
			// A null or empty tag means that shoulder is empty.
			if (compoundnbt != null && !compoundnbt.isEmpty()) {
				// byString gives an empty Optional for unknown ids, and filter drops every other
				// entity type, so only the mod's mob reaches the drawing code.
				EntityType.byString(compoundnbt.getString("id")).filter((entityType) -> {
					return entityType == ModSetup.MOB.get();
				}).ifPresent((entityType) -> {
					// Everything below, including the held item, sits inside this check, so a tag
					// without CollarColor draws nothing at all.
					if (compoundnbt.contains("CollarColor")) {
						matrixStack.pushPose();
						
						// Moves 0.4 sideways toward the chosen shoulder; the vertical shift is
						// -1.5 standing and -1.3 crouching, a 0.2 difference.
						matrixStack.translate(leftShoulder ?0.4f :-0.4f, player.isCrouching() ? -1.3f :-1.5f, 0);

						// A negative Age marks a baby; the flag goes to every renderOnShoulder
						// call and picks the left-shoulder item offset below.
						boolean baby = false;
						if (compoundnbt.contains("Age") && compoundnbt.getInt("Age") < 0)
							baby = true;
						
			            // The texture set name is "default" without a CustomName; otherwise the
			            // stored string is parsed as a JSON text component and its plain text
			            // replaces it, e.g. {"text":"Stinky"} becomes "Stinky". If parsing yields
			            // null, the raw stored string is kept.
			            String modelsetname = "default";
			            
			            if(compoundnbt.contains("CustomName"))
			            	modelsetname = compoundnbt.getString("CustomName");
			            
			            	MutableComponent itextcomponent = Component.literal(modelsetname);
			                
			                if (!modelsetname.equals("default"))
			                   itextcomponent = Component.Serializer.fromJson(modelsetname,player.registryAccess());

			                if (itextcomponent != null && itextcomponent.getString() != null) {
			                	modelsetname = itextcomponent.getString();
			                 }
							
							
						int collarColor = compoundnbt.getInt("CollarColor");	
		                // The base texture comes from the collar colour and set name, with null as
		                // the first argument.
		                ResourceLocation me = ModelTexture.skunkTexture(null, collarColor, modelsetname,false);
	
		                RenderType glowtexture =  GlowingTexture.renderType(null, collarColor, modelsetname,true);
		                
		                // When GlowingTexture has no render type, the eyes texture of the first
		                // entry in ModelTexture.variants is used instead.
		                if(glowtexture == null) {
		                	glowtexture =RenderType.eyes(ResourceLocation.tryBuild("skunk","textures/entity/" + ModelTexture.variants[0] + "_eyes.png"));
		                }
		                
		                // For a texture path containing "warden", a sculk soul particle with zero
		                // velocity spawns when tickCount is a multiple of 10 (0, 10, 20 and so
		                // on). It appears at a random spot around the player, raised 0.75 above a
		                // random body height.
		                if(me.getPath().contains("warden")) {
		                	int tick = player.tickCount % 10;
		                	if(tick == 0) {
		                		player.level().addParticle(ParticleTypes.SCULK_SOUL, player.getRandomX(.5d),player.getRandomY() + .75d, player.getRandomZ(.5d), 0, 0, 0);
		                	}
		                }				
		                
						// First pass: the base skunk, lit by packedLight and given the player's
						// hurt overlay from getOverlayCoords.
						VertexConsumer ivertexbuilder = buffer.getBuffer(model.renderType(me));					
	                    model.renderOnShoulder(baby,matrixStack, ivertexbuilder, packedLight, LivingEntityRenderer.getOverlayCoords(player, 0.0F), limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.tickCount);
					
		                
		                
		            // Second pass: ArmorData 1 to 5 swaps me to the leather, iron, golden, diamond
		            // or netherite texture from ArmorLayer; any other value leaves me as the base
		            // texture.
		            if (compoundnbt.contains("ArmorData")) {
		            	int armorData = compoundnbt.getInt("ArmorData");
		            	if(armorData == 1)
		            		me = ArmorLayer.LEATHER;
		            	else if(armorData == 2)
		            		me = ArmorLayer.IRON;
		            	else if(armorData == 3)
		            		me = ArmorLayer.GOLDEN;
		            	else if(armorData == 4)
		            		me = ArmorLayer.DIAMOND;
		            	else if(armorData == 5)
		            		me = ArmorLayer.NETHERITE;
		            	
		            	boolean renderArmor = true;
		        		// The armor pass is dropped when ArmorItem's tag.display.Name contains
		        		// "stealth" in any letter case; 10 is the compound tag type. getCompound
		        		// returns an empty tag for a missing key, so absent levels simply fail the
		        		// checks.
		        		if(compoundnbt.contains("ArmorItem") && compoundnbt.getCompound("ArmorItem").getCompound("tag").contains("display", 10))
		        		if(compoundnbt.getCompound("ArmorItem").getCompound("tag").getCompound("display").contains("Name"))
		        		if(compoundnbt.getCompound("ArmorItem").getCompound("tag").getCompound("display").getString("Name") != null)
		        		if(compoundnbt.getCompound("ArmorItem").getCompound("tag").getCompound("display").getString("Name").toLowerCase().contains("stealth"))
		        			renderArmor = false;
		            	
		        		if(renderArmor) {
				            // Armor uses a cutout, no-cull render type and NO_OVERLAY, so unlike
				            // the base pass it takes no hurt tint.
				            ivertexbuilder = buffer.getBuffer(RenderType.entityCutoutNoCull(me));
		                    model.renderOnShoulder(baby,matrixStack, ivertexbuilder, packedLight, OverlayTexture.NO_OVERLAY, limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.tickCount);	                    		        			
		        		}
		            }
		            
					ivertexbuilder = buffer.getBuffer(glowtexture);					
                    // Third pass: the glow layer uses a fixed light value in place of packedLight,
                    // so its brightness does not follow the light where the player stands.
                    model.renderOnShoulder(baby,matrixStack, ivertexbuilder, 15728640, LivingEntityRenderer.getOverlayCoords(player, 0.0F), limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.tickCount);
			                    
					// Popped before the item so the item's transforms start from the layer's pose
					// rather than the 0.4 shoulder shift.
					matrixStack.popPose();
					
					// 9 is the list tag type and 10 the compound type; only the first entry of
					// HandItems is ever drawn.
					if (compoundnbt.contains("HandItems", 9)) {
						ListTag handItems = compoundnbt.getList("HandItems", 10);
						
						// parseOptional yields an empty stack for an empty tag, which the isEmpty
						// check then skips.
						ItemStack heldItem = ItemStack.parseOptional(player.registryAccess(),handItems.getCompound(0));					
						if(handItems.size() > 0 && !heldItem.isEmpty()) {
							matrixStack.pushPose();
							
							//CarryingItem
							
							float yoff = player.isCrouching() ? .2f : 0f;
							
							// The item is shifted 0.2 on y while crouching and not at all while
							// standing.
							matrixStack.translate(0,yoff ,0);						
							
							// The player model's head angles steer the item so it turns with the
							// player's head.
							ModelPart headRenderer = this.getParentModel().getHead();
							
							if(leftShoulder) {
							// Part offsets are in pixels and divided by 16 for blocks; with body,
							// realbody and head at zero the left shift is (0.375, -1.203125,
							// 0.1875) from (6, -19.25, 3).
							matrixStack.translate((model.body.x + 6) / 16.0f, (model.body.y - 19.25f)  / 16.0f, (model.body.z  + 3) / 16.0f);
							matrixStack.translate(model.realbody.x / 16.0f,model.realbody.y / 16.0f,model.realbody.z / 16.0f);
							matrixStack.translate(model.head.x / 16.0f, model.head.y / 16.0f, model.head.z / 16.0f);
							// The roll takes -0.35 of head yaw; the yaw takes 0.9 of head yaw plus
							// half the tail yaw; the pitch takes 0.97 of head pitch plus half of
							// tail pitch less 1.2217 radians.
							matrixStack.mulPose(Axis.ZP.rotation(-headRenderer.yRot * .35f));
							
							matrixStack.mulPose(Axis.YP.rotation(headRenderer.yRot * .9f + model.tail.yRot * 0.5f));
							matrixStack.mulPose(Axis.XP.rotation(headRenderer.xRot * .97f + (model.tail.xRot - 1.2217f) * 0.5f));

							// Fixed turns in radians, applied in Z, Y, X order; rotations do not
							// commute, so changing the order changes where the item points.
							matrixStack.mulPose(Axis.ZP.rotation(1.6f));
							matrixStack.mulPose(Axis.YP.rotation(3.14f));
							matrixStack.mulPose(Axis.XP.rotation(1.8f));
							
							// Only the left shoulder adjusts for age: x offset -0.5 for a baby and
							// -0.07 for an adult.
							if(baby)
								matrixStack.translate(-.5f, 0.6f, 0.0f);
							else
								matrixStack.translate(-.07f, 0.6f, 0.0f);
							matrixStack.mulPose(Axis.XP.rotationDegrees(90));
							}
							else
							{
								// The right side mirrors the left with body.x - 6. It uses one
								// fixed offset of (-0.075, 0.4, -0.22) whatever the age, and turns
								// -90 degrees where the left turns +90.
								matrixStack.translate((model.body.x - 6) / 16.0f, (model.body.y - 19.25f)  / 16.0f, (model.body.z  + 3) / 16.0f);
								matrixStack.translate(model.realbody.x / 16.0f,model.realbody.y / 16.0f,model.realbody.z / 16.0f);
								matrixStack.translate(model.head.x / 16.0f, model.head.y / 16.0f, model.head.z / 16.0f);
							
								matrixStack.mulPose(Axis.ZP.rotation(-headRenderer.yRot * .35f));						
								matrixStack.mulPose(Axis.YP.rotation(headRenderer.yRot * .9f + model.tail.yRot * 0.5f));
								matrixStack.mulPose(Axis.XP.rotation(headRenderer.xRot * .97f + (model.tail.xRot - 1.2217f) * 0.5f));

								matrixStack.mulPose(Axis.ZP.rotation(1.6f));
								matrixStack.mulPose(Axis.YP.rotation(3.14f));
								matrixStack.mulPose(Axis.XP.rotation(1.8f));
															
								matrixStack.translate(-.075f, 0.4f, -0.22f);
								matrixStack.mulPose(Axis.XP.rotationDegrees(-90));
							}
							
							// Both shoulders draw the item as a third-person right-hand item with
							// the player's packedLight.
							Minecraft.getInstance().getEntityRenderDispatcher().getItemInHandRenderer().renderItem(player, heldItem, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, false, matrixStack, buffer, packedLight);
							
							matrixStack.popPose();
						}						
					}
					
					}
				});
							
			}
			
			});
				
		}
	
	
	/**
	 * Entry point for a player drawn through an AbstractLACModel. It draws both shoulders from one
	 * cached model, and modelType picks the race offset applied inside the private overload.
	 */
	public static void renderSkunk(int modelType,AbstractLACModel parentmodel,PoseStack matrixStack, MultiBufferSource buffer, int packedLight, Player player, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
		ModMobModel skunkModel = null;
		
		String playername = player.getName().getString();
		
		// one model instance per player, created on first use
		if(!models.containsKey(playername)) {
			// Baked from the client's entity model set the first time this player name is seen,
			// then read back from the map.
			models.put(playername,new ModMobModel(Minecraft.getInstance().getEntityModels().bakeLayer(com.galsato.skunk.ModMobModel.LAYER_LOCATION)));	
			skunkModel = models.get(playername);			
		}
		else
		{
			skunkModel = models.get(playername);
		}
			
		if(skunkModel != null) {
		
			// Each shoulder gets its own push and pop, because the private overload moves the pose
			// by the race offset and does not undo it.
			matrixStack.pushPose();
			
			renderSkunk(modelType, skunkModel,parentmodel, matrixStack, buffer, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, true);

			matrixStack.popPose();
			
			matrixStack.pushPose();
			
			renderSkunk(modelType, skunkModel,parentmodel, matrixStack, buffer, packedLight, player, limbSwing, limbSwingAmount, netHeadYaw, headPitch, false);

			matrixStack.popPose();
			
		}
		
		
	}
	
	/**
	 * Same three passes and held item as the layer path. It differs in four ways: a race offset
	 * first, no crouch adjustment, head angles from parentmodel.head(), and the cached skunkModel
	 * in place of the layer's field.
	 */
	private static void renderSkunk(int modelType, ModMobModel skunkModel,AbstractLACModel parentmodel,PoseStack matrixStack, MultiBufferSource buffer, int packedLight, Player player, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch, boolean leftShoulder) {

		// Race index from the hundred-thousands digit: 600000 gives 6 - 1 = 5, 150000 gives 0, and
		// 99999 gives -1.
		int skunktype = (modelType / 100000) - 1;
		
		player.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulder -> {			

				CompoundTag compoundnbt = leftShoulder ? shoulder.getShoulderEntityLeft() : shoulder.getShoulderEntityRight();
				
			if (compoundnbt != null && !compoundnbt.isEmpty()) {
				EntityType.byString(compoundnbt.getString("id")).filter((entityType) -> {
					return entityType == ModSetup.MOB.get();
				}).ifPresent((entityType) -> {
					
					
					// A negative skunktype, from any modelType below 100000, gets no offset.
					if(skunktype >= 0 && Races.skunkLayerYPos.length > skunktype) {
						// Race 5 alone gets an extra x shift of 0.05, negated on the left
						// shoulder; y comes from Races.skunkLayerYPos at the race index.
						float xpos = skunktype == 5 ? .05f : 0;
						
						matrixStack.translate(leftShoulder ?-xpos : xpos ,(float)Races.skunkLayerYPos[skunktype],0);
					}
					
					if (compoundnbt.contains("CollarColor")) {
						matrixStack.pushPose();
						
						// Unlike the layer path, the vertical shift is -1.5 whether or not the
						// player crouches.
						matrixStack.translate(leftShoulder ?0.4f :-0.4f, -1.5f, 0);
						
						boolean baby = false;
						if (compoundnbt.contains("Age") && compoundnbt.getInt("Age") < 0)
							baby = true;
						
			            String modelsetname = "default";
			            
			            if(compoundnbt.contains("CustomName"))
			            	modelsetname = compoundnbt.getString("CustomName");
			            
			            	MutableComponent itextcomponent = Component.literal(modelsetname);
			                
			                if (!modelsetname.equals("default"))
			                   itextcomponent = Component.Serializer.fromJson(modelsetname,player.registryAccess());

			                if (itextcomponent != null && itextcomponent.getString() != null) {
			                	modelsetname = itextcomponent.getString();
			                 }
							
							
						int collarColor = compoundnbt.getInt("CollarColor");	
		                ResourceLocation me = ModelTexture.skunkTexture(null, collarColor, modelsetname,false);
	
		                RenderType glowtexture =  GlowingTexture.renderType(null, collarColor, modelsetname,true);
		                
		                if(glowtexture == null) {
		                	glowtexture =RenderType.eyes(ResourceLocation.tryBuild("skunk","textures/entity/" + ModelTexture.variants[0] + "_eyes.png"));
		                }

		                if(me.getPath().contains("warden")) {
		                	int tick = player.tickCount % 10;
		                	if(tick == 0) {
		                		player.level().addParticle(ParticleTypes.SCULK_SOUL, player.getRandomX(.5d),player.getRandomY() + .75d, player.getRandomZ(.5d), 0, 0, 0);
		                	}
		                }		                
		                
		                
						 VertexConsumer ivertexbuilder = buffer.getBuffer(skunkModel.renderType(me));					
								// First pass with the player's light and hurt overlay, as in the
								// layer path.
								skunkModel.renderOnShoulder(baby,matrixStack, ivertexbuilder, packedLight, LivingEntityRenderer.getOverlayCoords(player, 0.0F), limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.tickCount);
				
			            if (compoundnbt.contains("ArmorData")) {
			            	int armorData = compoundnbt.getInt("ArmorData");
			            	if(armorData == 1)
			            		me = ArmorLayer.LEATHER;
			            	else if(armorData == 2)
			            		me = ArmorLayer.IRON;
			            	else if(armorData == 3)
			            		me = ArmorLayer.GOLDEN;
			            	else if(armorData == 4)
			            		me = ArmorLayer.DIAMOND;
			            	else if(armorData == 5)
			            		me = ArmorLayer.NETHERITE;
			            	
			            	boolean renderArmor = true;
			        		// The armor pass is skipped for an ArmorItem whose display Name
			        		// contains "stealth", ignoring case.
			        		if(compoundnbt.contains("ArmorItem") && compoundnbt.getCompound("ArmorItem").getCompound("tag").contains("display", 10))
			        		if(compoundnbt.getCompound("ArmorItem").getCompound("tag").getCompound("display").contains("Name"))
			        		if(compoundnbt.getCompound("ArmorItem").getCompound("tag").getCompound("display").getString("Name") != null)
			        		if(compoundnbt.getCompound("ArmorItem").getCompound("tag").getCompound("display").getString("Name").toLowerCase().contains("stealth"))
			        			renderArmor = false;

			        		
			        		if(renderArmor) {
					            ivertexbuilder = buffer.getBuffer(RenderType.entityCutoutNoCull(me));
			                    skunkModel.renderOnShoulder(baby,matrixStack, ivertexbuilder, packedLight, OverlayTexture.NO_OVERLAY, limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.tickCount);	                    		        			
			        		}
			            }
			            
						ivertexbuilder = buffer.getBuffer(glowtexture);					
						// The glow pass uses the same fixed light value as the layer path,
						// ignoring packedLight.
						skunkModel.renderOnShoulder(baby,matrixStack, ivertexbuilder, 15728640, LivingEntityRenderer.getOverlayCoords(player, 0.0F), limbSwing, limbSwingAmount, netHeadYaw, headPitch, player.tickCount);
				                    
						matrixStack.popPose();
						
						if (compoundnbt.contains("HandItems", 9)) {
							ListTag handItems = compoundnbt.getList("HandItems", 10);
							
							ItemStack heldItem = ItemStack.parseOptional(player.registryAccess(),handItems.getCompound(0));					
							if(handItems.size() > 0 && !heldItem.isEmpty()) {
								matrixStack.pushPose();
								
								//CarryingItem
								
								matrixStack.translate(0,0 ,0);						
								
								// Head angles come from the parent model's head() part, not from a
								// PlayerModel.
								ModelPart headRenderer = parentmodel.head();
								
								if(leftShoulder) {
								matrixStack.translate((skunkModel.body.x + 6) / 16.0f, (skunkModel.body.y - 19.25f)  / 16.0f, (skunkModel.body.z  + 3) / 16.0f);
								matrixStack.translate(skunkModel.realbody.x / 16.0f,skunkModel.realbody.y / 16.0f,skunkModel.realbody.z / 16.0f);
								matrixStack.translate(skunkModel.head.x / 16.0f, skunkModel.head.y / 16.0f, skunkModel.head.z / 16.0f);
								matrixStack.mulPose(Axis.ZP.rotation(-headRenderer.yRot * .35f));
								
								matrixStack.mulPose(Axis.YP.rotation(headRenderer.yRot * .9f + skunkModel.tail.yRot * 0.5f));
								matrixStack.mulPose(Axis.XP.rotation(headRenderer.xRot * .97f + (skunkModel.tail.xRot - 1.2217f) * 0.5f));

								matrixStack.mulPose(Axis.ZP.rotation(1.6f));
								matrixStack.mulPose(Axis.YP.rotation(3.14f));
								matrixStack.mulPose(Axis.XP.rotation(1.8f));
								
								if(baby)
									matrixStack.translate(-.5f, 0.6f, 0.0f);
								else
									matrixStack.translate(-.07f, 0.6f, 0.0f);
								matrixStack.mulPose(Axis.XP.rotationDegrees(90));
								}
								else
								{
									matrixStack.translate((skunkModel.body.x - 6) / 16.0f, (skunkModel.body.y - 19.25f)  / 16.0f, (skunkModel.body.z  + 3) / 16.0f);
									matrixStack.translate(skunkModel.realbody.x / 16.0f,skunkModel.realbody.y / 16.0f,skunkModel.realbody.z / 16.0f);
									matrixStack.translate(skunkModel.head.x / 16.0f, skunkModel.head.y / 16.0f, skunkModel.head.z / 16.0f);
								
									matrixStack.mulPose(Axis.ZP.rotation(-headRenderer.yRot * .35f));						
									matrixStack.mulPose(Axis.YP.rotation(headRenderer.yRot * .9f + skunkModel.tail.yRot * 0.5f));
									matrixStack.mulPose(Axis.XP.rotation(headRenderer.xRot * .97f + (skunkModel.tail.xRot - 1.2217f) * 0.5f));

									matrixStack.mulPose(Axis.ZP.rotation(1.6f));
									matrixStack.mulPose(Axis.YP.rotation(3.14f));
									matrixStack.mulPose(Axis.XP.rotation(1.8f));
																
									matrixStack.translate(-.075f, 0.4f, -0.22f);
									matrixStack.mulPose(Axis.XP.rotationDegrees(-90));
								}
								
								// The item is drawn like a third-person right-hand item, inside
								// its own push and pop.
								Minecraft.getInstance().getEntityRenderDispatcher().getItemInHandRenderer().renderItem(player, heldItem, ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, false, matrixStack, buffer, packedLight);
								
								matrixStack.popPose();
							}						
						}
						
						}
					});
								
				}
				
				});			
	}

}
