// Stand-in for Minecraft 1.19.4 (network/packet/s2c/play/GameJoinS2CPacket), intermediary names; plain behaviour only.
package net.minecraft;

// network/packet/s2c/play/GameJoinS2CPacket: the joining player's entity id
public class class_2678 implements class_2596<Object> {
	private final int playerEntityId;

	/** Stand-in constructor: a join with no details. */
	public class_2678() {
		this(0);
	}

	/** Stand-in constructor: only the player's entity id (the game sends the whole world setup). */
	public class_2678(int playerEntityId) {
		this.playerEntityId = playerEntityId;
	}

	/** Stand-in: the joining player's entity id. */
	public int playerEntityId() { return playerEntityId; }
}
