/*
 * Carries the shoulder slots from PlayerMixin through the life of a class_3222. copyFrom moves
 * both slots from the old instance to the new one. onDeath respawns each non-empty slot through
 * ModSetup.respawnMob, empties it and sends every player in the world an empty shoulder update for
 * both sides. tick makes nearby mobs flee while a stored skunk is on a shoulder. The same
 * compounds therefore flow from saved data through ticking to death.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.setup.IShoulderEntity;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1310;
import net.minecraft.class_1314;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_5532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin({class_3222.class})
public abstract class ServerPlayerMixin extends PlayerMixin
{
    public ServerPlayerMixin(class_1299<? extends class_1309> entityType, class_1937 world)
    {
        super(entityType, world);
    }

    // Copies the references and not the tags, so the old and new instances share the same compound
    // objects afterwards. It runs whether alive is true or false.
    @Inject(at = {@At("TAIL")}, method = {"copyFrom"})
    public void clonePlayer(class_3222 oldPlayer, boolean alive, CallbackInfo ci)
    {
        ((IShoulderEntity) this).setSkunkShoulderEntityLeft(((IShoulderEntity) oldPlayer).getSkunkShoulderEntityLeft());
        ((IShoulderEntity) this).setSkunkShoulderEntityRight(((IShoulderEntity) oldPlayer).getSkunkShoulderEntityRight());
    }

    @Inject(at = {@At("TAIL")}, method = {"onDeath"})
    public void onDeath(class_1282 cause, CallbackInfo ci)
    {
        class_1297 entity = (class_1297) ((Object) this);
        // Death handling runs only where method_8608() is false.
        if (!(entity.method_37908().method_8608()))
        {
            class_1657 player = (class_1657) entity;
            if (player != null)
            {

                // A slot is respawned only when it is non-null and non-empty, and is then reset to
                // an empty compound, so a later death or save sees it as empty.
                if (((IShoulderEntity) (player)).getSkunkShoulderEntityLeft() != null && !((IShoulderEntity) (player)).getSkunkShoulderEntityLeft().method_33133())
                {
                    ModSetup.respawnMob(player, ((IShoulderEntity) (player)).getSkunkShoulderEntityLeft());
                    ((IShoulderEntity) (player)).setSkunkShoulderEntityLeft(new class_2487());
                }
                if (((IShoulderEntity) (player)).getSkunkShoulderEntityRight() != null && !((IShoulderEntity) (player)).getSkunkShoulderEntityRight().method_33133())
                {
                    ModSetup.respawnMob(player, ((IShoulderEntity) (player)).getSkunkShoulderEntityRight());
                    ((IShoulderEntity) (player)).setSkunkShoulderEntityRight(new class_2487());
                }

                // Each player in the world gets two packets: side 0 (left) and then side 1
                // (right), each with the dead player's method_5667() and an empty compound. They
                // are sent even when both slots were already empty.
                for (class_1657 sp : player.method_37908().method_18456())
                {
                    class_2540 leftBuf = PacketByteBufs.create();
                    leftBuf.method_10797(player.method_5667());
                    leftBuf.method_10804(0);
                    leftBuf.method_10794(new class_2487());
                    ServerPlayNetworking.send((class_3222) sp, ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, leftBuf);

                    class_2540 rightBuf = PacketByteBufs.create();
                    rightBuf.method_10797(player.method_5667());
                    rightBuf.method_10804(1);
                    rightBuf.method_10794(new class_2487());
                    ServerPlayNetworking.send((class_3222) sp, ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, rightBuf);
                }
            }
        }
    }

    // Only one slot counts per tick. The left slot is used if it is non-null and non-empty.
    // Otherwise the right slot is used if it is non-null, even when empty, which scareMobs then
    // rejects. While the left slot holds any entry, a skunk on the right is ignored.
    @Inject(at = {@At("TAIL")}, method = {"tick"})
    public void tick(CallbackInfo ci)
    {
        class_1297 entity = (class_1297) ((Object) this);
        if (!(entity.method_37908().method_8608()))
        {
            class_1657 player = (class_1657) entity;
            if (((IShoulderEntity) player).getSkunkShoulderEntityLeft() != null && !((IShoulderEntity) player).getSkunkShoulderEntityLeft().method_33133())
            {
                scareMobs(player, ((IShoulderEntity) player).getSkunkShoulderEntityLeft());
            }
            else if (((IShoulderEntity) player).getSkunkShoulderEntityRight() != null)
            {
                scareMobs(player, ((IShoulderEntity) player).getSkunkShoulderEntityRight());
            }
        }
    }


    // Makes nearby mobs flee from a player carrying a skunk that can spray on the shoulder.
    private static void scareMobs(class_1657 player, class_2487 shoulderTag)
    {
        // A tag without MobType scares nothing, and an empty compound is rejected by either check.
        if (shoulderTag.method_10545("MobType") && !shoulderTag.method_33133())
        {
            // Searches the player's bounding box grown by 3.0 on every side, excluding the player
            // itself.
            List<class_1297> entities = player.method_37908().method_8335(player, player.method_5829().method_1014(3.0D));
            for (class_1297 entity : entities)
            {
                if (entity instanceof class_1314)
                {
                    class_1314 mob = (class_1314) entity;
                    if (!(entity instanceof ModMob))
                    {
                        // ModMob entities are skipped above. The flag gathers the remaining
                        // exemptions: mobs whose method_6046() is class_1310.field_6289, a
                        // class_1321 whose method_35057() is this player, and a skunk tag that
                        // cannot spray.
                        boolean dontScareAway = false;
                        if (mob.method_6046().equals(class_1310.field_6289))
                        {
                            dontScareAway = true;
                        }
                        if (entity instanceof class_1321)
                        {
                            class_1321 tamableanimal = (class_1321) entity;
                            if (tamableanimal.method_35057() != null && tamableanimal.method_35057().equals(player))
                            {
                                dontScareAway = true;
                            }
                        }
                        // When canSpray is absent this block is skipped, so a tag without the key
                        // scares mobs whatever its CollarColor is. With the key present, collar
                        // colour 4 exempts all mobs even if canSpray is true.
                        if (shoulderTag.method_10545("canSpray"))
                        {
                            boolean canSpray = shoulderTag.method_10577("canSpray");
                            int collarColor = shoulderTag.method_10550("CollarColor");
                            if (collarColor == 4||!canSpray)
                            {
                                dontScareAway = true;
                           }
                        }

                        // method_31511 is called with 24, 11 and the player's position for every
                        // mob, exempt or not. A null result leaves that mob alone.
                        class_243 fleePos = class_5532.method_31511(mob, 24, 11, player.method_19538());
                        if (fleePos != null&&!dontScareAway)
                        {
                            // Existing navigation is cleared before the new move.
                            // 1.399999976158142D is the float 1.4 widened to double, and
                            // method_5980 is then given null.
                            mob.method_5942().method_6340();
                            mob.method_5942().method_6337(fleePos.field_1352, fleePos.field_1351, fleePos.field_1350, 1.399999976158142D);
                            mob.method_5980(null);
                        }
                    }
                }
            }
        }
    }
}
