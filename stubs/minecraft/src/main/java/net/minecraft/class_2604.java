// Stand-in for Minecraft 1.19.4 (network/packet/s2c/play/EntitySpawnS2CPacket), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.UUID;

// network/packet/s2c/play/EntitySpawnS2CPacket: what a client needs to make an entity
public class class_2604 implements class_2596<Object> {
	private final int id;
	private final UUID uuid;
	private final class_1299<?> entityType;
	private final double x, y, z;
	private final double velocityX, velocityY, velocityZ;
	private final float pitch, yaw;

	public class_2604(class_1297 entity) {
		this.id = entity.method_5628();
		this.uuid = entity.method_5667();
		this.entityType = entity.method_5864();
		this.x = entity.method_23317();
		this.y = entity.method_23318();
		this.z = entity.method_23321();
		class_243 v = entity.method_18798();
		// The game clamps velocity to ±3.9 and sends shorts; here it stays exact.
		this.velocityX = v.field_1352;
		this.velocityY = v.field_1351;
		this.velocityZ = v.field_1350;
		this.pitch = entity.method_36455();
		this.yaw = entity.method_36454();
	}

	/** Stand-in: the entity id. */
	public int getId() { return id; }
	/** Stand-in: the entity UUID. */
	public UUID getUuid() { return uuid; }
	/** Stand-in: the entity type. */
	public class_1299<?> getEntityType() { return entityType; }
	/** Stand-in: the position. */
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public double method_11170() { return velocityX; } // getVelocityX
	public double method_11172() { return velocityY; } // getVelocityY
	public double method_11173() { return velocityZ; } // getVelocityZ
	/** Stand-in: the rotation. */
	public float getPitch() { return pitch; }
	public float getYaw() { return yaw; }
}
