/*
 * Lets an entity move onto a server player's shoulder by turning itself into a tag.
 * setEntityOnShoulder writes an id and the entity's data, stores the tag in the left slot if it is
 * free and otherwise in the right, sends it to each player in the level, and then calls
 * method_31472. A counter grows on each method_5773 call, and canSitOnShoulder reports true after
 * more than 100 such calls.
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
     * Never reset here; it counts method_5773 calls since the instance was created.
     */
    private int rideCooldownCounter;

    protected ShoulderRidingEntity(class_1299<? extends ShoulderRidingEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public void setEntityOnShoulder(class_3222 serverPlayer) {
        class_2487 compoundtag = new class_2487();
        // The id from method_5653 goes in first and method_5647 then adds the rest, so the stored
        // tag carries both.
        compoundtag.method_10582("id", this.method_5653());
        this.method_5647(compoundtag);

        // With a null player the tag is built, but nothing is stored or sent and the entity stays.
        if (serverPlayer != null) {
			// 0 = left / 1 = right
        	boolean canMount = false;
			// check whether the left shoulder is already in use
			if(((IShoulderEntity) serverPlayer).getSkunkShoulderEntityLeft() == null) {
				canMount = true;
			} else if(((IShoulderEntity) serverPlayer).getSkunkShoulderEntityLeft().method_33133()) {
				canMount = true;
			}
			
			if(canMount) {
				((IShoulderEntity) serverPlayer).setSkunkShoulderEntityLeft( compoundtag );
				// Every player in the same level gets a packet in its own fresh buffer, holding
				// the wearer's method_5667 value, the side and the tag.
				for(class_1657 playerSend : serverPlayer.method_37908().method_18456()) {
					class_2540 passedData = PacketByteBufs.create();
					passedData.method_10797( serverPlayer.method_5667() );
					passedData.writeInt( 0 );
					passedData.method_10794( compoundtag );
					ServerPlayNetworking.send((class_3222) playerSend, ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, passedData);
				}
				// method_31472 is called only after the tag has been stored and sent; when both
				// slots are taken, nothing happens and the entity is left as it was.
				this.method_31472();
				
			} else {
				
				// left is in use, try the right shoulder
				if(((IShoulderEntity) serverPlayer).getSkunkShoulderEntityRight() == null) {
					canMount = true;
				} else if(((IShoulderEntity) serverPlayer).getSkunkShoulderEntityRight().method_33133()) {
					canMount = true;
				}
				
				if(canMount) {

					((IShoulderEntity) serverPlayer).setSkunkShoulderEntityRight( compoundtag );
					for(class_1657 playerSend : serverPlayer.method_37908().method_18456()) {
						class_2540 passedData = PacketByteBufs.create();
						passedData.method_10797( serverPlayer.method_5667() );
						passedData.writeInt( 1 );
						passedData.method_10794( compoundtag );
						ServerPlayNetworking.send((class_3222) playerSend, ModSetup.SERVER_PACKET_SET_SHOULDER_SKUNK, passedData);
					}
					this.method_31472();
				}
			}
        }
    }

    public void method_5773() {
        ++this.rideCooldownCounter;
        super.method_5773();
    }

    /**
     * Strictly greater, so canSitOnShoulder first returns true after the 101st method_5773 call.
     */
    public boolean canSitOnShoulder() {
        return this.rideCooldownCounter > 100;
    }
}
