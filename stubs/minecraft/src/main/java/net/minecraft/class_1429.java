// Stand-in for Minecraft 1.19.4 (entity/passive/AnimalEntity), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.UUID;

// entity/passive/AnimalEntity: love from the breeding item, and breeding a child
public abstract class class_1429 extends class_1296 {
	private int loveTicks;
	private UUID lovingPlayer;

	protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
		super(type, world);
	}

	/**
	 * Minecraft's default accepts wheat, while this stub accepts nothing.
	 */
	public boolean method_6481(class_1799 stack) { return false; } // isBreedingItem
	public boolean method_6479() { return loveTicks > 0; } // isInLove
	public void method_6476(int ticks) { loveTicks = ticks; } // setLoveTicks
	public void method_6477() { loveTicks = 0; } // resetLoveTicks
	public boolean method_6482() { return loveTicks <= 0; } // canEat
	/** Stand-in: the UUID of the player who fed it (getLovingPlayer looks the player up in the game). */
	public UUID lovingPlayerUuid() { return lovingPlayer; }

	public void method_6480(class_1657 player) { // lovePlayer
		loveTicks = 600;
		if (player != null) lovingPlayer = player.method_5667();
		method_37908().method_8421(this, (byte) 18);
	}

	public boolean method_6474(class_1429 other) { // canBreedWith
		return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
	}

	/** breed: the child is made by createChild, spawned here as a baby; both parents wait 6000 ticks. */
	public void method_24650(class_3218 world, class_1429 other) {
		class_1296 child = method_5613(world, other);
		if (child == null) return;
		child.method_7217(true);
		child.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
		method_5614(6000);
		other.method_5614(6000);
		method_6477();
		other.method_6477();
		world.method_8649(child);
		// Minecraft also drops experience here when mob loot is on, and this stub does not.
		world.method_8421(this, (byte) 18);
	}

	/** interactMob: the breeding item puts an adult in love or makes a baby grow, used up unless creative. */
	@Override
	protected class_1269 method_5992(class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (method_6481(stack)) {
			int age = method_5618();
			if (!method_37908().field_9236 && age == 0 && method_6482()) {
				method_6475(player, hand, stack);
				method_6480(player);
				return class_1269.field_5812;
			}
			if (method_6109()) {
				method_6475(player, hand, stack);
				method_5614(Math.min(0, age + (-age / 10)));
				return class_1269.field_5812;
			}
			if (method_37908().field_9236) return class_1269.field_21466;
		}
		return super.method_5992(player, hand);
	}

	protected void method_6475(class_1657 player, class_1268 hand, class_1799 stack) { // eat
		if (!player.method_31549().field_7477) stack.method_7934(1);
	}

	@Override
	public void method_6007() {
		super.method_6007();
		if (method_5618() != 0) loveTicks = 0;
		if (loveTicks > 0) loveTicks--;
	}

	@Override
	protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		nbt.method_10569("InLove", loveTicks);
		if (lovingPlayer != null) nbt.method_25927("LoveCause", lovingPlayer);
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		loveTicks = nbt.method_10550("InLove");
		lovingPlayer = nbt.method_25928("LoveCause") ? nbt.method_25926("LoveCause") : null;
	}
}
