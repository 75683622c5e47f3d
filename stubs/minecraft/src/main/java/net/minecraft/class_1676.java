// Stand-in for Minecraft 1.19.4 (entity/projectile/ProjectileEntity), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.UUID;

// entity/projectile/ProjectileEntity: owner, launch velocity, rotation from velocity, hit dispatch
public abstract class class_1676 extends class_1297 {
	private UUID ownerUuid;
	private class_1297 owner;
	private boolean leftOwner;

	protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
		super(type, world);
	}

	public void method_7432(class_1297 entity) { // setOwner
		this.owner = entity;
		this.ownerUuid = entity == null ? null : entity.method_5667();
	}

	/** getOwner: the owner set on this projectile, or the player with the saved owner UUID. */
	public class_1297 method_24921() {
		if (owner != null && !owner.method_31481()) return owner;
		if (ownerUuid != null && method_37908() != null) {
			// Only players are found by UUID here; the game looks up any entity by UUID, and only
			// in a server world.
			class_1297 player = method_37908().method_18470(ownerUuid);
			if (player != null) owner = player;
			return player;
		}
		return null;
	}

	/** canHit: alive, not a spectator, and not the owner until the projectile has left it. */
	protected boolean method_26958(class_1297 entity) {
		if (!entity.method_5805() || entity.method_7325()) return false;
		class_1297 o = method_24921();
		return o == null || leftOwner || entity != o;
	}

	@Override
	public void method_5773() { // tick
		if (!leftOwner) {
			class_1297 o = method_24921();
			leftOwner = o == null || !o.method_5829().method_1014(1.0).method_994(method_5829());
		}
		super.method_5773();
	}

	/** setVelocity: along (x, y, z) at the speed, spread by the divergence, facing where it flies. */
	public void method_7485(double x, double y, double z, float speed, float divergence) {
		class_243 dir = new class_243(x, y, z).method_1029();
		double spread = 0.0075 * divergence;
		// The spread here is Gaussian; the game adds a triangular spread of 0.0172275 times the
		// divergence.
		class_243 v = new class_243(dir.field_1352 + field_5974.method_43059() * spread, dir.field_1351 + field_5974.method_43059() * spread, dir.field_1350 + field_5974.method_43059() * spread).method_1021(speed);
		method_18799(v);
		double horizontal = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
		method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 180.0 / Math.PI));
		method_36457((float) (Math.atan2(v.field_1351, horizontal) * 180.0 / Math.PI));
		field_5982 = method_36454();
		field_6004 = method_36455();
	}

	/** updateRotation: yaw and pitch follow the velocity. */
	protected void method_26962() {
		class_243 v = method_18798();
		double horizontal = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350);
		method_36457((float) (Math.atan2(v.field_1351, horizontal) * 180.0 / Math.PI));
		method_36456((float) (Math.atan2(v.field_1352, v.field_1350) * 180.0 / Math.PI));
	}

	/** onCollision: an entity hit goes to onEntityHit, a block hit to onBlockHit, a miss to neither. */
	protected void method_7488(class_239 hitResult) {
		class_239.class_240 type = hitResult.method_17783();
		if (type == class_239.class_240.field_1331) method_7454((class_3966) hitResult);
		else if (type == class_239.class_240.field_1332) method_24920((class_3965) hitResult);
	}

	protected void method_7454(class_3966 entityHitResult) { } // onEntityHit
	protected void method_24920(class_3965 blockHitResult) { } // onBlockHit

	@Override
	protected void method_5652(class_2487 nbt) { // writeCustomDataToNbt
		if (ownerUuid != null) nbt.method_25927("Owner", ownerUuid);
		if (leftOwner) nbt.method_10556("LeftOwner", true);
	}

	@Override
	protected void method_5749(class_2487 nbt) { // readCustomDataFromNbt
		if (nbt.method_25928("Owner")) ownerUuid = nbt.method_25926("Owner");
		leftOwner = nbt.method_10577("LeftOwner");
	}
}
