/*
 * Base entity that can move itself onto a player's shoulder slot, and that counts its own ticks.
 * setEntityOnShoulder serializes the entity into a tag and stores it in the first free slot of the
 * player's IShoulderEntity, left before right. It then sends that tag to every player in the
 * player's method_14220() list and calls method_31472 on itself. When both slots are taken or the
 * player is null, nothing is stored or sent and the entity stays. canSitOnShoulder reads the
 * counter that method_5773 advances.
 */
package com.galsato.skunk.mob;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.setup.IShoulderEntity;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_3222;

public abstract class ShoulderRidingEntity extends class_1321 {
    /**
     * Incremented once per method_5773 call and never reset by this class; it starts at 0 for each
     * new instance.
     */
    private int rideCooldownCounter;

    protected ShoulderRidingEntity(class_1299<? extends ShoulderRidingEntity> type, class_1937 level) {
        super(type, level);
    }

    public void setEntityOnShoulder(class_3222 player) {
        // The tag is built before the null check: "id" is written first, then method_5647 adds the
        // entity's remaining data.
        class_2487 compoundtag = new class_2487();
        compoundtag.method_10582("id", this.method_5653());
        this.method_5647(compoundtag);
        if (player != null) {
            boolean leftFree = false;
            // A slot counts as free when it is null or when its stored tag reports method_33133()
            // true.
            if(((IShoulderEntity)player).getSkunkShoulderEntityLeft() == null) {
                leftFree = true;
            } else if(((IShoulderEntity)player).getSkunkShoulderEntityLeft().method_33133()) {
                leftFree = true;
            }
            if (leftFree) {
                ((IShoulderEntity)player).setSkunkShoulderEntityLeft(compoundtag);

                // Each packet carries the rider's UUID, the slot index and the same tag object
                // just stored. Every receiver is cast to class_3222 for sending.
                for(class_1657 receiver :  player.method_14220().method_18456()){
                    class_2540 passedData = PacketByteBufs.create();
                    passedData.method_10797(player.method_5667());

                    passedData.method_10804(0); //0 = left shoulder 1 = right shoulder
                    passedData.method_10794(compoundtag);

                    ServerPlayNetworking.send((class_3222) receiver, ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, passedData);
                }

                // Reached only after the tag is stored and sent, so the entity leaves the world
                // only when it has found a slot.
                this.method_31472();
            } else {
                boolean rightFree = false;
                if(((IShoulderEntity)player).getSkunkShoulderEntityRight() == null) {
                    rightFree = true;
                } else if(((IShoulderEntity)player).getSkunkShoulderEntityRight().method_33133()) {
                    rightFree = true;
                }
                if (rightFree) {
                    ((IShoulderEntity)player).setSkunkShoulderEntityRight(compoundtag);

                    for(class_1657 receiver :  player.method_14220().method_18456()){
                        class_2540 passedData = PacketByteBufs.create();
                        passedData.method_10797(player.method_5667());

                        passedData.method_10804(1); //0 = left shoulder 1 = right shoulder
                        passedData.method_10794(compoundtag);

                        ServerPlayNetworking.send((class_3222) receiver, ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, passedData);
                    }

                    this.method_31472();
                }
            }
        }
    }

    @Override
    public void method_5773() {
        ++this.rideCooldownCounter;
        super.method_5773();
    }

    public boolean canSitOnShoulder() {
        // True from the 101st method_5773 call on, since the counter must exceed 100.
        return this.rideCooldownCounter > 100;
    }
}
