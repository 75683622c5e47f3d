/*
 * Handles server-side game events for the skunk mob: bottling essence from a skunk, a chance spawn
 * when chorus plants are bonemealed in the End, colouring spawn-egg spawns, and a cooldown-driven
 * natural spawner. The spawner shares the Object[] rows of SpawnSettings.spawnSettings between two
 * handlers: levelTick counts each row's cooldown up, while playerTickServer spends it and resets
 * it, spawning at a position remembered in lastPlayerPos. Shoulder-carried mobs live in a player
 * capability attached here. That capability is copied on non-death clones and pushed to clients
 * through PacketShoulderData on login, respawn, dimension change and tracking. It is also released
 * into the world on death and read on each player tick to scare nearby mobs.
 */
package com.galsato.skunk;

import com.google.common.collect.Maps;
import com.galsato.skunk.capability.PlayerShoulderEntityProvider;
import com.galsato.skunk.networking.Networking;
import com.galsato.skunk.networking.PacketShoulderData;
import com.galsato.skunk.settings.SpawnSettings;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BottleItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skunk", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ForgeEvents {


    /**
     * Per-player anchor position keyed by UUID. It is set the first time the player is checked
     * while standing on a non-air block out of water, and moved once they are more than about 31.6
     * blocks away (squared distance 1000) on solid ground. This class only adds or replaces
     * entries, and natural spawns happen at the anchor, not at the player.
     */
    public static Map<UUID, BlockPos> lastPlayerPos = Maps.newHashMap();

    /**
     * Server side only. Right-clicking a ModMob other than SkunkBoss while the used stack is a
     * BottleItem gives one essence chosen from the mob's collar color. It also consumes one item
     * from the hand unless the player is in creative (instabuild).
     */
    @SubscribeEvent
    public static void giveEssenceFromBottle(net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract event) {
        ItemStack stack = event.getItemStack();
        if(stack != null && !event.getLevel().isClientSide() && event.getEntity() != null && event.getTarget() != null && stack.getItem() != null && stack.getItem() instanceof BottleItem) {
            if (event.getTarget() instanceof ModMob && !(event.getTarget() instanceof SkunkBoss)) {
                ItemStack heldStack = event.getEntity().getItemInHand(event.getHand());
                if (event.getTarget() instanceof ModMob m) {
                    ItemStack newStack = new ItemStack(ModSetup.OVERWORLD_SKUNK_ESSENCE.get());
                    // Collars up to 4, and any value the chain misses such as 10 or 11, keep the
                    // overworld default; 5, 8, 9 and 12 give nether essence; 6 and 7 give end
                    // essence.
                    int id = m.getCollarColor();
                    if (id <= 4) {
                        newStack = new ItemStack(ModSetup.OVERWORLD_SKUNK_ESSENCE.get());
                    } else if (id == 5) {
                        newStack = new ItemStack(ModSetup.NETHER_SKUNK_ESSENCE.get());
                    } else if (id == 8) {
                        newStack = new ItemStack(ModSetup.NETHER_SKUNK_ESSENCE.get());
                    } else if (id == 9) {
                        newStack = new ItemStack(ModSetup.NETHER_SKUNK_ESSENCE.get());
                    } else if (id == 6 || id == 7) {
                        newStack = new ItemStack(ModSetup.END_SKUNK_ESSENCE.get());
                    } else if (id == 12) {
                        newStack = new ItemStack(ModSetup.NETHER_SKUNK_ESSENCE.get());
                    }
                    if (stack.getItem() instanceof BottleItem) {
                        // A full inventory drops the essence at the player's feet.
                        if (!event.getEntity().addItem(newStack)) event.getEntity().drop(newStack, false);
                        // Creative players keep their bottle; otherwise the hand's stack shrinks
                        // by one, so a stack of 16 bottles becomes 15.
                        if (!event.getEntity().getAbilities().instabuild && stack.getItem() instanceof BottleItem) {
                            heldStack.shrink(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * In the End, bonemealing a chorus plant has a 1-in-10 chance (nextInt(10) == 0) to spawn a
     * collar-6 ModMob. It is placed centred one block above the bonemealing entity's block
     * position, not at the plant.
     */
    @SubscribeEvent
    public static void spawnSkunkFromBonemeal(BonemealEvent event) {
        if(event.getLevel() != null && event.getBlock() != null && event.getLevel().dimension().equals(Level.END)
                && event.getBlock().getBlock().equals(Blocks.CHORUS_PLANT) && event.getLevel().getRandom().nextInt(10) == 0 && event.getEntity() != null){
            ModMob mob = ModSetup.MOB.get().create(event.getLevel());
            mob.setCollarColor(6);
            mob.setPos(event.getEntity().blockPosition().getX()+0.5,event.getEntity().blockPosition().getY()+1,event.getEntity().blockPosition().getZ()+0.5);
            event.getLevel().addFreshEntity(mob);
        }
    }

    /**
     * Advances each spawn row's counter once per server tick in the START phase, capping at
     * setting[2] seconds times 20 ticks; e.g. setting[2] = 30 stops the counter at 600.
     * playerTickServer treats a row as ready only once setting[1] has reached that cap, and resets
     * it to 0 when it spawns.
     */
    @SubscribeEvent
    public static void levelTick(TickEvent.ServerTickEvent event){
        if(event.phase == TickEvent.Phase.START) {
            for(Object[] setting : SpawnSettings.spawnSettings){
                if((Integer)setting[1] < (Integer)setting[2] * 20) {
                    setting[1] = (Integer)setting[1] + 1;
                }
            }
        }
    }

    /**
     * Every 100 player ticks, in the server END phase, tries each ready spawn row against the
     * player's anchor in lastPlayerPos, then updates the anchor. Row layout as read here: [0]
     * collar color, [1] tick counter, [2] cooldown seconds, [5] max matching mobs near the anchor,
     * [6] light mode, [7] comma-separated biome ids.
     */
    @SubscribeEvent
    public static void playerTickServer(TickEvent.PlayerTickEvent event){
        Player player = event.player;
        if(event.phase == TickEvent.Phase.END && event.side == LogicalSide.SERVER && player.level() != null && !player.level().isClientSide && player.tickCount % 100 == 0){
            for(Object[] setting : SpawnSettings.spawnSettings){
                if((Integer)setting[1] >= (Integer)setting[2] * 20) {
                    if (lastPlayerPos.containsKey(player.getUUID())) {
                        BlockPos pos = lastPlayerPos.get(player.getUUID());
                        // Spawning only happens once the player is more than sqrt(1000), about
                        // 31.6 blocks, from the anchor, so the mob appears somewhere the player
                        // has left rather than beside them.
                        if (pos != null && player.distanceToSqr(pos.getCenter()) > 1000) {
                            float lightLevel = player.level().getLightLevelDependentMagicValue(pos);
                            Holder<Biome> holder = player.level().getBiome(pos);
                            // Full registry id of the anchor's biome, e.g. minecraft:plains, which
                            // is the form the biome list entries are compared against.
                            String biomeName = holder
                                    .unwrapKey()
                                    .get()
                                    .location().toString();
                            if (biomeName != null) {
                                boolean canSpawn = false;
                                // Light mode 2 ignores light, 1 needs a value of 0 or less, and 0
                                // needs at least 0.5; any other mode leaves canSpawn false, so
                                // that row never spawns.
                                if((Integer)setting[6] == 2){
                                    canSpawn = true;
                                }else if((Integer)setting[6] == 1){
                                    if(lightLevel <= 0.0f){
                                        canSpawn = true;
                                    }
                                }else if((Integer)setting[6] == 0){
                                    if(lightLevel >= 0.5f){
                                        canSpawn = true;
                                    }
                                }
                                if (setting[7] instanceof String biomeList && canSpawn) {
                                    // The list is lowercased and stripped of spaces before
                                    // matching, so "Minecraft:Plains, minecraft:forest" becomes
                                    // "minecraft:plains,minecraft:forest"; each id must then equal
                                    // the biome id exactly.
                                    biomeList = biomeList.toLowerCase();
                                    String biomeIds = biomeList.replace(" ", "");
                                    // Counts living ModMobs of this row's collar color in a
                                    // 40-block cube centred on the anchor (±20 on each axis); the
                                    // player is excluded from the query.
                                    List<Entity> list = player.level().getEntities(player, new AABB(pos.getX() - 20, pos.getY() - 20, pos.getZ() - 20, pos.getX() + 20, pos.getY() + 20, pos.getZ() + 20), test -> {
                                        return test.isAlive() && test instanceof ModMob;
                                    });
                                    int counter = 0;
                                    for (Entity tempskunk : list) {
                                        if (tempskunk instanceof ModMob skunk && skunk.getCollarColor() == (Integer)setting[0]) {
                                            counter++;
                                        }
                                    }
                                    // With a cap of 3 in setting[5] and 3 matching mobs already
                                    // there, the row is skipped.
                                    if(counter < (Integer)setting[5]) {
                                        // A list without commas is compared as one whole id; with
                                        // commas, each piece is tried in turn.
                                        if (biomeIds.contains(",")) {
                                            for (String biomeId : biomeIds.split(",")) {
                                                if (biomeId != null && biomeId.equals(biomeName) && ((Integer)setting[1]) >= ((Integer)setting[2]) * 20) {
                                                    // Resetting the shared counter restarts this row's
                                                    // cooldown for every player, not just this one. The
                                                    // return ends the whole handler, so at most one mob
                                                    // spawns per check and the anchor update below is
                                                    // skipped this time.
                                                    setting[1] = 0;
                                                    ModMob mob = ModSetup.MOB.get().create(player.level());
                                                    mob.setCollarColor((Integer) setting[0]);
                                                    mob.setPos(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
                                                    player.level().addFreshEntity(mob);
                                                    return;
                                                }
                                            }
                                        } else {
                                            if (biomeIds != null && biomeIds.equals(biomeName) && ((Integer)setting[1]) >= ((Integer)setting[2]) * 20) {
                                                setting[1] = 0;
                                                ModMob mob = ModSetup.MOB.get().create(player.level());
                                                mob.setCollarColor((Integer) setting[0]);
                                                mob.setPos(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5);
                                                player.level().addFreshEntity(mob);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A first anchor is recorded only while the player stands on a non-air block out of
            // water. An existing anchor is replaced under the same footing rule once the player is
            // over 31.6 blocks away, the same distance spawns require.
            if(!lastPlayerPos.containsKey(player.getUUID()) && !player.level().getBlockState(player.blockPosition().below()).isAir() && !player.isInWater()){
                lastPlayerPos.put(player.getUUID(),player.blockPosition());
            }else{
                if(lastPlayerPos.containsKey(player.getUUID())){
                    BlockPos pos = lastPlayerPos.get(player.getUUID());
                    if(player.distanceToSqr(pos.getCenter()) > 1000 && !player.level().getBlockState(player.blockPosition().below()).isAir() && !player.isInWater()){
                        lastPlayerPos.replace(player.getUUID(),player.blockPosition());
                    }
                }
            }
        }
    }

    /**
     * Spawn-egg spawns of ModMob take their collar color from the main-hand item of the nearest
     * player within 100 blocks, who need not be the one that used the egg. Items not in the chain,
     * or an egg held in the off hand, leave the collar unchanged. No egg here maps to 11.
     */
    @SubscribeEvent
    public static void spawnEvent(MobSpawnEvent.FinalizeSpawn event) {
        if(event.getSpawnType() != null && event.getSpawnType().equals(MobSpawnType.SPAWN_EGG) && event.getEntity() instanceof ModMob && event.getEntity() instanceof ModMob m && m.level().getNearestPlayer(m,100) != null){
            Player e = m.level().getNearestPlayer(m,100);
            if(e.getMainHandItem().getItem().equals(ModSetup.STRIPED_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(0);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.HOODED_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(1);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.VANILLA_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(2);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.ALBINO_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(3);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.COPPER_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(4);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.GHOST_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(5);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.END_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(6);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.ENDVOID_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(7);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.NETHER_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(8);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.NETHERSHROOM_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(9);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.WARDEN_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(10);
            }else if(e.getMainHandItem().getItem().equals(ModSetup.DRAGON_SKUNK_SPAWN_EGG_ITEM.get())){
                m.setCollarColor(12);
            }
        }
    }

    /**
     * On non-death clones, the old player's capabilities are revived just long enough to copy both
     * shoulder tags to the new player, then invalidated again. Without reviveCaps the original's
     * capability lookup would be empty and nothing would copy. Death clones copy nothing;
     * onPlayerDeath releases those mobs into the world instead.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event)
    {
        if (!event.isWasDeath())
        {
            event.getOriginal().reviveCaps();
            event.getOriginal().getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(original -> {
                event.getEntity().getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulder -> {
                    shoulder.setShoulderEntityLeft(original.getShoulderEntityLeft());
                    shoulder.setShoulderEntityRight(original.getShoulderEntityRight());
                });
            });
            event.getOriginal().invalidateCaps();
        }
    }

    /**
     * After a dimension change, the player's own client gets both shoulder tags again, slot 0 for
     * left and 1 for right; null slots send nothing. target and player are the same entity here,
     * as in the respawn and login handlers.
     */
    @SubscribeEvent
    public static void onPlayerChangeDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if(!event.getEntity().level().isClientSide()){
            Player target = event.getEntity();
            Player player = event.getEntity();
            target.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulder -> {
                if(shoulder.getShoulderEntityLeft() != null){
                    Networking.sendToClient(new PacketShoulderData(0,shoulder.getShoulderEntityLeft(),target.getUUID()),(ServerPlayer) player);
                }
                if(shoulder.getShoulderEntityRight() != null){
                    Networking.sendToClient(new PacketShoulderData(1,shoulder.getShoulderEntityRight(),target.getUUID()),(ServerPlayer) player);
                }
            });
        }
    }

    /**
     * Same resend as onPlayerChangeDimension, done after a respawn.
     */
    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if(!event.getEntity().level().isClientSide()){
            Player target = event.getEntity();
            Player player = event.getEntity();
            target.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulder -> {
                if(shoulder.getShoulderEntityLeft() != null){
                    Networking.sendToClient(new PacketShoulderData(0,shoulder.getShoulderEntityLeft(),target.getUUID()),(ServerPlayer) player);
                }
                if(shoulder.getShoulderEntityRight() != null){
                    Networking.sendToClient(new PacketShoulderData(1,shoulder.getShoulderEntityRight(),target.getUUID()),(ServerPlayer) player);
                }
            });
        }
    }

    /**
     * Same resend, done when the player logs in.
     */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if(!event.getEntity().level().isClientSide()){
            Player target = event.getEntity();
            Player player = event.getEntity();
            target.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulder -> {
                if(shoulder.getShoulderEntityLeft() != null){
                    Networking.sendToClient(new PacketShoulderData(0,shoulder.getShoulderEntityLeft(),target.getUUID()),(ServerPlayer) player);
                }
                if(shoulder.getShoulderEntityRight() != null){
                    Networking.sendToClient(new PacketShoulderData(1,shoulder.getShoulderEntityRight(),target.getUUID()),(ServerPlayer) player);
                }
            });
        }
    }



    /**
     * When an observer starts tracking another player, the tracked player's shoulder tags are sent
     * to the observer, labelled with the tracked player's UUID. Non-player targets are ignored.
     */
    @SubscribeEvent
    public static void onPlayerStartTracking(PlayerEvent.StartTracking event) {
        if(!(event.getTarget() instanceof Player)) {
            return;
        }
        if(!event.getEntity().level().isClientSide()){
            Player target = (Player)event.getTarget();
            Player player = event.getEntity();
            target.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulder -> {
                if(shoulder.getShoulderEntityLeft() != null){
                    Networking.sendToClient(new PacketShoulderData(0,shoulder.getShoulderEntityLeft(),target.getUUID()),(ServerPlayer) player);
                }
                if(shoulder.getShoulderEntityRight() != null){
                    Networking.sendToClient(new PacketShoulderData(1,shoulder.getShoulderEntityRight(),target.getUUID()),(ServerPlayer) player);
                }
            });
        }
    }

    //on death, put the shoulder mobs back into the world at the player's position
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event)
    {
        if(event.getEntity() instanceof Player){
            Player player = (Player) event.getEntity();
            // This runs on both sides; respawnMob returns early on the client, so only the server
            // adds entities.
            player.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulder -> {
                if(shoulder.getShoulderEntityLeft() != null){
                    respawnMob(player,shoulder.getShoulderEntityLeft());
                }
                if(shoulder.getShoulderEntityRight() != null){
                    respawnMob(player,shoulder.getShoulderEntityRight());
                }
            });
        }
    }

    /**
     * Rebuilds an entity from a stored shoulder tag and adds it centred one block above the
     * player's block position; empty tags and client-side calls do nothing. Tamable mobs are given
     * this player as owner. addWithUUID keeps the UUID stored in the tag, and the ServerLevel cast
     * relies on the isClientSide check having passed.
     */
    public static void respawnMob(Player player, CompoundTag shoulderTag) {
        if(!player.level().isClientSide() && !shoulderTag.isEmpty()){
            EntityType.create(shoulderTag,player.level()).ifPresent(shoulderEntity -> {
                if (shoulderEntity instanceof TamableAnimal) {
                    ((TamableAnimal)shoulderEntity).setOwnerUUID(player.getUUID());
                }
                shoulderEntity.setPos(player.blockPosition().getX()+0.5,player.blockPosition().getY()+1,player.blockPosition().getZ()+0.5);
                ((ServerLevel) player.level()).addWithUUID(shoulderEntity);
            });
        }
    }

    /**
     * Gives every Player entity the shoulder capability under the id skunk:shouldermobs; other
     * entities get none.
     */
    @SubscribeEvent
    public static void onAttachCapabilitiesEvent(AttachCapabilitiesEvent<Entity> event) {
        if(event.getObject() instanceof Player) {
            event.addCapability(ResourceLocation.tryBuild("skunk","shouldermobs"), new PlayerShoulderEntityProvider());
        }
    }

    /**
     * Runs on every player tick, on both logical sides and in both phases. Only one shoulder
     * drives the scare each tick: the left tag when present, otherwise the right.
     */
    @SubscribeEvent
    public static void playerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        player.getCapability(PlayerShoulderEntityProvider.PLAYER_SHOULDER_CAPABILITY).ifPresent(shoulder -> {
            if (shoulder.getShoulderEntityLeft() != null) {
                scareMobs(player,shoulder.getShoulderEntityLeft());
            }else if (shoulder.getShoulderEntityRight() != null) {
                scareMobs(player,shoulder.getShoulderEntityRight());
            }
        });
    }

    /**
     * Tags without a MobType key do nothing. A collar-12 shoulder mob keeps Slow Falling on the
     * player, reapplied as a 20-tick effect whenever it is missing. Then each PathfinderMob in the
     * player's bounding box grown by 3 blocks is sent away unless spared.
     */
    public static void scareMobs(Player player,CompoundTag tag){
        if(tag.contains("MobType") && !tag.isEmpty()) {
            if(tag.contains("CollarColor")) {
                int i = tag.getInt("CollarColor");
                if(i == 12){
                    if(!player.hasEffect(MobEffects.SLOW_FALLING)){
                        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 20, 0),player);
                    }
                }
            }
            for (Entity e : player.level().getEntities(player, player.getBoundingBox().inflate(3))) {
                if (e instanceof PathfinderMob mob) {
                    // Sparing is decided in order. Mobs tamed by this player are spared. For
                    // nearby ModMobs, a collar-12 shoulder clears that, then a shoulder that
                    // cannot spray or a collar-12 nearby skunk spares it. Last, any mob is spared
                    // when the shoulder is collar 4 or cannot spray, unless the shoulder is collar
                    // 12. Without a canSpray key, only the owner's tamed mobs are spared. E.g. a
                    // collar-12 shoulder that can spray scares the player's own tamed skunks
                    // unless they are collar 12.
                    boolean dontScareAway = false;
                    if(e instanceof TamableAnimal tamable){
                        if(tamable.getOwner() != null && tamable.getOwner().equals(player)){
                            dontScareAway = true;
                        }
                    }
                    if(e instanceof ModMob skunk){
                        if(tag.contains("canSpray")) {
                            boolean canSpray = tag.getBoolean("canSpray");
                            int i = tag.getInt("CollarColor");
                            if(i == 12){
                                dontScareAway = false;
                            }
                            if(!canSpray || skunk.getCollarColor() == 12){
                                dontScareAway = true;
                            }
                        }
                    }
                    if(tag.contains("canSpray")) {
                        boolean canSpray = tag.getBoolean("canSpray");
                        int i = tag.getInt("CollarColor");
                        if (i == 4 || !canSpray) {
                            if(i != 12) {
                                dontScareAway = true;
                            }
                        }
                    }
                    // Picks a random position up to 24 blocks horizontally and 11 vertically,
                    // leading away from the player; if none is found the mob stays put. Navigation
                    // is stopped first so the new path at speed 1.4 replaces any current one, and
                    // the attack target is cleared.
                    Vec3 vec3 = DefaultRandomPos.getPosAway(mob, 24, 11, player.position());
                    if (vec3 != null && !dontScareAway) {
                        mob.getNavigation().stop();
                        mob.getNavigation().moveTo(vec3.x, vec3.y, vec3.z, (double)1.4F);
                        mob.setTarget(null);
                    }
                }
            }
        }
    }
}
