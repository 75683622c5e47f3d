/*
 * A skunk spray projectile that moves under drag and gravity and scares nearby ordinary mobs away
 * from its owner. It does this on every tick, on entity hits and on block hits, applying effects
 * chosen by the owner's spray type. tick drives movement and calls repelMobs, and collisions go
 * through onHit to onHitEntity or onHitBlock. The owner's spray type and collar colour steer both
 * the effects and the trail particles. Most effect paths cast the owner to ModMob, so they expect
 * a skunk owner.
 */
package com.galsato.skunk.spray;

import com.galsato.skunk.ModMob;
import com.galsato.skunk.ModSetup;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.joml.Vector3f;

public class SkunkSpray extends Projectile {

	public SkunkSpray(EntityType<? extends SkunkSpray> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * Spawns 0.1 below eye height, pushed forward along the body yaw by half of (width plus one);
	 * a skunk 0.6 wide starts 0.8 blocks ahead.
	 */
	public SkunkSpray(Level level, ModMob skunk) {
		this(ModSetup.SKUNK_SPRAY.get(), level);
		this.setOwner(skunk);
		this.setPos(skunk.getX() - (double) (skunk.getBbWidth() + 1.0F) * 0.5D * (double) Mth.sin(skunk.yBodyRot * ((float) Math.PI / 180F)), skunk.getEyeY() - (double) 0.1F, skunk.getZ() + (double) (skunk.getBbWidth() + 1.0F) * 0.5D * (double) Mth.cos(skunk.yBodyRot * ((float) Math.PI / 180F)));
	}

	
	/**
	 * The next position uses the velocity read before collision handling, while the stored
	 * velocity is scaled by 0.99 and lowered by 0.06 for the following tick.
	 */
	public void tick() {
		super.tick();
		this.repelMobs();
		Vec3 vec3 = this.getDeltaMovement();
		HitResult hitresult = ProjectileUtil.getHitResultOnMoveVector(this, (entity) -> {			
			return this.canHitEntity(entity);
		});
		// onHit runs only for a real hit whose Forge impact event returned false.
		if (hitresult.getType() != HitResult.Type.MISS && !ForgeEventFactory.onProjectileImpact(this, hitresult)) {
			this.onHit(hitresult);
		}

		double d0 = this.getX() + vec3.x;
		double d1 = this.getY() + vec3.y;
		double d2 = this.getZ() + vec3.z;
		this.updateRotation();
		
		// The spray is removed once its box holds no air block, meaning it sits fully inside
		// blocks, or when it touches water or bubbles.
		if (this.level().getBlockStates(this.getBoundingBox()).noneMatch(BlockBehaviour.BlockStateBase::isAir)) {
			this.discard();		
		} else if (this.isInWaterOrBubble()) {
			this.discard();			
		} else {
			this.setDeltaMovement(vec3.scale(0.99F));
			if (!this.isNoGravity()) {
				this.setDeltaMovement(this.getDeltaMovement().add(0.0D, (double) -0.06F, 0.0D));
			}

			this.setPos(d0, d1, d2);
		}
	}
	
	public void repelMobs() {
		
		// The range is the spray's box grown by 5 blocks on every side, recomputed on each call.
		List<Entity> entities = this.level().getEntities(this, this.getBoundingBox().inflate(5));
		Entity owner = this.getOwner();
		if(owner != null) {		
			// On the client only, ten trail particles step back from the next position by 0.05 of
			// the velocity each, spanning about half a tick of travel.
			if (this.level().isClientSide() && owner instanceof ModMob m) {
				Vec3 vec3 = this.getDeltaMovement();
				double d0 = this.getX() + vec3.x;
				double d1 = this.getY() + vec3.y;
				double d2 = this.getZ() + vec3.z;
				for (int i = 0; i < 10; ++i) {
					float f1 = (float) i * 0.05F;
					this.level().addParticle(this.getTrailParticle(), d0 - vec3.x * f1, d1 - vec3.y * f1, d2 - vec3.z * f1, vec3.x, vec3.y, vec3.z);
				}
			}		
		
			for (Entity entity : entities) {			
				// Players get nausea for 200 ticks (10 seconds) at amplifier 0.
				if (entity instanceof Player) {
					((LivingEntity)entity).addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 0), this);				
				}	
				// Skunks are left out here, so an area repel never scares another skunk.
				if (entity instanceof PathfinderMob mob && !(entity instanceof ModMob)) {
					boolean dontScareAway = false;
					if(entity instanceof TamableAnimal tamableanimal) {
						// A tamed mob is skipped entirely, with no effects and no fleeing, when
						// the skunk has an owner equal to the mob's owner.
						if(tamableanimal.getOwner() != null && owner instanceof ModMob skunk) {						
							if(skunk.getOwner() != null || skunk.getCollarColor() != 12) {
								if(skunk.getOwner() != null && skunk.getOwner().equals(tamableanimal.getOwner())) {
									// A spared pet gets no effects and does not flee.
									continue;
								}															
							}						
						}					
					}
					
					// Spray type 1 sets 120 fire ticks, type 2 poisons for 200 ticks, and type 3
					// blinds and slows for 100; any other type applies no effect, but the mob
					// still flees.
					if(((ModMob)owner).getSprayType() == 1) {
						((LivingEntity)entity).setRemainingFireTicks(120);
					}else if(((ModMob)owner).getSprayType() == 2) {
						((LivingEntity)entity).addEffect(new MobEffectInstance(MobEffects.POISON, 200), this);				
					}else if(((ModMob)owner).getSprayType() == 3) {
						((LivingEntity)entity).addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100), this);
						((LivingEntity)entity).addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100), this);						
					}
					// The flee target lies up to 24 blocks horizontally and 11 vertically away
					// from the owner; if none is found, the mob keeps its path and target.
					Vec3 vec = DefaultRandomPos.getPosAway(mob, 24, 11, owner.position());										
					if(vec != null && !dontScareAway) {	
						mob.getNavigation().stop();			
						mob.getNavigation().moveTo(vec.x, vec.y, vec.z, 1.4F);
						mob.setTarget(null);			
					}				
				}	
			}
		
		}
		
	}	
	
	
	@Override
	protected void onHitEntity(EntityHitResult hitResult) {
		super.onHitEntity(hitResult);		
		Entity owner = this.getOwner();
		if(owner != null) {
			
			// This path does not exclude skunks, and effects land only when a flee position is
			// found.
			if(hitResult.getEntity() instanceof PathfinderMob mob) {
				boolean dontScareAway = false;
				if(mob instanceof TamableAnimal tamableanimal) {
					if(tamableanimal.getOwner() != null && owner instanceof ModMob skunk) {												
						if(skunk.getOwner() != null) {
							if(skunk.getOwner().equals(tamableanimal.getOwner())) {
								dontScareAway = true;									
							}																					
						}					
					}					
				}
				
				if(!dontScareAway) {	
					Vec3 vec3 = DefaultRandomPos.getPosAway(mob, 24, 11, owner.position());					
						if(vec3 != null && !dontScareAway) {	
							mob.getNavigation().stop();			
							mob.getNavigation().moveTo(vec3.x, vec3.y, vec3.z, 1.4F);
							mob.setTarget(null);
							if( ((ModMob)owner).getSprayType() == 1) {
								((LivingEntity)hitResult.getEntity()).setRemainingFireTicks(120);
								// Collar colour 12 adds 120 ticks of weakness on top of the fire.
								if( ((ModMob)owner).getCollarColor() == 12) {
								((LivingEntity)hitResult.getEntity()).addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 120, 0), this);
								}
							}else if(((ModMob)owner).getSprayType() == 2){
								((LivingEntity)hitResult.getEntity()).addEffect(new MobEffectInstance(MobEffects.POISON, 200), this);								
							}else if(((ModMob)owner).getSprayType() == 3) {
								((LivingEntity)hitResult.getEntity()).addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100), this);
								((LivingEntity)hitResult.getEntity()).addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100), this);									
							}							
						}
					}			
				
			}else if(hitResult.getEntity() instanceof Player player) {

				// Nausea is applied first, so if the owner cast or any later effect throws, the
				// exception is swallowed and the player keeps only the nausea.
				try {
					((LivingEntity)hitResult.getEntity()).addEffect(new MobEffectInstance(MobEffects.CONFUSION, 10 * 20, 0), this);
					if( ((ModMob)owner).getSprayType() == 1) {
						((LivingEntity)hitResult.getEntity()).setRemainingFireTicks(120);
						if( ((ModMob)owner).getCollarColor() == 12) {
						((LivingEntity)hitResult.getEntity()).addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 120, 0), this);
						}
					}else if(((ModMob)owner).getSprayType() == 2){
						((LivingEntity)hitResult.getEntity()).addEffect(new MobEffectInstance(MobEffects.POISON, 200), this);								
					}else if(((ModMob)owner).getSprayType() == 3) {
						((LivingEntity)hitResult.getEntity()).addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100), this);
						((LivingEntity)hitResult.getEntity()).addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100), this);									
					}	

				}catch(Exception e) {
					
				}

			}
			
			// Repeats the area repel at the impact point so mobs around the struck one also
			// scatter.
			this.repelMobs();
		
		}
	}
	
	
	@Override
	protected void onHitBlock(BlockHitResult hitResult) {
		super.onHitBlock(hitResult);
		
		// Block hits act only on the server, and the spray is discarded after its first block hit.
		if(!this.level().isClientSide()) {
		this.repelMobs();
		if(this.getOwner()!=null && this.getOwner() instanceof ModMob && ((ModMob)this.getOwner()).getSprayType() == 1) {
            if (!this.level().isClientSide) {
                // Fire goes into the neighbouring block on the struck face's side, and only if it
                // is empty; hitting a block's top places fire on top of it.
                BlockPos blockpos = hitResult.getBlockPos().relative(hitResult.getDirection());
                if (this.level().isEmptyBlock(blockpos)) {
                    this.level().setBlockAndUpdate(blockpos, BaseFireBlock.getState(this.level(), blockpos));
                }
            }
        }
		
		this.discard();
		
		}
	}
	
	
	public void recreateFromPacket(ClientboundAddEntityPacket pPacket) {
		super.recreateFromPacket(pPacket);
		double d0 = pPacket.getXa();
		double d1 = pPacket.getYa();
		double d2 = pPacket.getZa();
		// Fourteen particles burst when the spray spawns on the client, with horizontal speed
		// scaled from 0.4 to 1.7 times the packet velocity and vertical speed unscaled.
		for(int i = 0; i < 14; ++i) {
			double d3 = 0.4D + 0.1D * (double)i;
			this.level().addParticle(this.getTrailParticle(), this.getX(), this.getY(), this.getZ(), d0 * d3, d1, d2 * d3);
		}

		// The spawn packet's velocity is restored so client motion starts from the server's
		// launch.
		this.setDeltaMovement(d0, d1, d2);
	}

	
	/**
	 * Type 1 trails smoke; other types use dust of size 1.0 in a per-type colour, with a default
	 * colour for types without their own and when the owner is not a skunk.
	 */
	protected ParticleOptions getTrailParticle() {
		Vector3f color = Vec3.fromRGB24(0xF5B042).toVector3f();	
		if(this.getOwner() != null && this.getOwner() instanceof ModMob m) {
			if(m.getSprayType() == 1) {
				return ParticleTypes.SMOKE;
			}
			
			if(m.getSprayType() == 2) {
				color = Vec3.fromRGB24(0x69C71C).toVector3f();
			}else if(m.getSprayType() == 3) {
				color = Vec3.fromRGB24(0x443D).toVector3f();
			}
		}
		
        return new DustParticleOptions(color, 1.0F);		                
	}
	
	/**
	 * The spray registers no synced data fields.
	 */
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		
	}
	
}
