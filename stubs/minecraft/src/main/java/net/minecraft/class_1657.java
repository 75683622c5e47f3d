// Stand-in for Minecraft 1.19.4 (entity/player/PlayerEntity), intermediary names; plain behaviour only.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

// entity/player/PlayerEntity: abilities, a plain inventory, interacting with and attacking entities
public abstract class class_1657 extends class_1309 {
	private final class_1656 field_7503 = new class_1656(); // abilities
	private final String name;
	/** Stand-in: the stacks given to the player that did not go to the main hand. */
	private final List<class_1799> inventory = new ArrayList<>();

	/** Stand-in constructor: the game's takes a GameProfile; the UUID is the offline-mode one for the name. */
	protected class_1657(class_1937 world, String name) {
		this(world, name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
	}

	/** Stand-in constructor: a player with a given name and UUID. */
	protected class_1657(class_1937 world, String name, UUID uuid) {
		super(class_1299.field_6097, world);
		this.name = name;
		method_5826(uuid);
	}

	public static class_5132.class_5133 method_7318() { // createPlayerAttributes
		return class_1309.method_26827().method_26868(class_5134.field_23721, 1.0).method_26868(class_5134.field_23719, 0.1);
	}

	public class_1656 method_31549() { return field_7503; } // getAbilities
	public boolean method_7337() { return field_7503.field_7477; } // isCreative
	public class_2561 method_5477() { return class_2561.method_43470(name); } // getName

	/** Stand-in: the player's name as a string (the GameProfile name). */
	public String getNameString() { return name; }

	/** Stand-in: the stacks held outside the hands. */
	public List<class_1799> getInventoryStacks() { return inventory; }

	/** giveItemStack: into an empty main hand, else into the inventory list; false when the 36 slots are full. */
	public boolean method_7270(class_1799 stack) {
		if (stack == null || stack.method_7960()) return false;
		if (method_6047().method_7960()) method_6122(class_1268.field_5808, stack);
		else if (inventory.size() < 35) inventory.add(stack);
		else return false;
		return true;
	}

	/**
	 * This is always true here, while Minecraft refuses teammates when friendly fire is off.
	 */
	public boolean method_7256(class_1657 player) { return true; } // shouldDamagePlayer
	public void method_7259(class_3445 stat) { } // incrementStat
	public boolean method_7343(class_2338 pos, class_2350 facing, class_1799 stack) { return true; } // canPlaceOn

	/** interact: a mob handles the interaction (Entity.interact -> MobEntity.interact -> interactMob). */
	public class_1269 method_7287(class_1297 entity, class_1268 hand) {
		if (method_7325()) return class_1269.field_5811;
		if (entity instanceof class_1308 mob) {
			class_1269 result = mob.method_5688(this, hand);
			if (result.method_23665()) return result;
		}
		return class_1269.field_5811;
	}

	/** attack: hits the target by ATTACK_DAMAGE as a player attack and remembers it. */
	public void method_7324(class_1297 target) {
		float damage = (float) method_26825(class_5134.field_23721);
		// Minecraft also scales the hit by attack cooldown and adds crits, enchantments and
		// knockback.
		if (target.method_5643(new class_1282("player", this), damage)) method_6114(target);
	}

	@Override
	public void method_5773() { // tick
		super.method_5773();
	}

	@Override
	protected void method_5652(class_2487 nbt) { // writeCustomDataToNbt
		super.method_5652(nbt);
	}

	@Override
	protected void method_5749(class_2487 nbt) { // readCustomDataFromNbt
		super.method_5749(nbt);
	}
}
