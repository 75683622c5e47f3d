// Stand-in for Minecraft 1.19.4 (entity/passive/TameableEntity), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.UUID;

// entity/passive/TameableEntity: owner, tamed flag, sitting order and sitting pose
public abstract class class_1321 extends class_1429 {
	/** Tracked flags: 1 = in sitting pose, 4 = tamed. */
	private static final class_2940<Byte> TAMEABLE_FLAGS = class_2945.method_12791(class_1321.class, class_2943.field_13319);
	/**
	 * A plain field here, unlike Minecraft, which keeps the owner UUID in tracked data so clients
	 * see it.
	 */
	private UUID ownerUuid;
	private boolean sitting;

	protected class_1321(class_1299<? extends class_1321> type, class_1937 world) {
		super(type, world);
	}

	@Override
	protected void method_5693() {
		super.method_5693();
		field_6011.method_12784(TAMEABLE_FLAGS, (byte) 0);
	}

	private boolean flag(int bit) { return (field_6011.method_12789(TAMEABLE_FLAGS) & bit) != 0; }

	private void setFlag(int bit, boolean on) {
		byte b = field_6011.method_12789(TAMEABLE_FLAGS);
		field_6011.method_12778(TAMEABLE_FLAGS, (byte) (on ? b | bit : b & ~bit));
	}

	public boolean method_6181() { return flag(4); } // isTamed
	public void method_6173(boolean tamed) { setFlag(4, tamed); } // setTamed
	public boolean method_6172() { return flag(1); } // isInSittingPose
	public void method_6179(boolean inSittingPose) { setFlag(1, inSittingPose); } // setInSittingPose
	public boolean method_24345() { return sitting; } // isSitting
	public void method_24346(boolean sitting) { this.sitting = sitting; } // setSitting
	public UUID method_6139() { return ownerUuid; } // getOwnerUuid
	public void method_6174(UUID uuid) { this.ownerUuid = uuid; } // setOwnerUuid

	/**
	 * Unlike Minecraft, no taming advancement is triggered for the player here.
	 */
	public void method_6170(class_1657 player) { // setOwner
		method_6173(true);
		method_6174(player.method_5667());
	}

	public class_1924 method_48926() { return method_37908(); } // getWorld (Tameable)

	/** getOwner: the player with the owner's UUID in this world, if there. */
	public class_1309 method_35057() {
		UUID uuid = method_6139();
		return uuid == null ? null : method_48926().method_18470(uuid);
	}

	public boolean method_6171(class_1309 entity) { return entity != null && entity == method_35057(); } // isOwner
	public boolean method_6178(class_1309 target, class_1309 owner) { return true; } // canAttackWithOwner

	@Override
	protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
		nbt.method_10556("Sitting", sitting);
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		if (nbt.method_25928("Owner")) {
			method_6174(nbt.method_25926("Owner"));
			method_6173(true);
		}
		sitting = nbt.method_10577("Sitting");
		method_6179(sitting);
	}
}
