// Stand-in for Minecraft 1.19.4 (entity/LivingEntity), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// entity/LivingEntity: health, attributes, equipment, status effects, damage, death and drops
public abstract class class_1309 extends class_1297 {
	public boolean field_6282; // jumping
	public float field_6283; // bodyYaw
	public float field_6241; // headYaw
	public int field_6235; // hurtTime
	public int field_6213; // deathTime
	public int field_6008; // timeUntilRegen
	private float lastDamageTaken;
	private int playerHitTimer;
	protected boolean field_6272; // dead
	private final Map<class_1320, class_1324> attributes;
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	/** Stand-in: the item attribute modifiers applied for each slot, to take them off again. */
	private final Map<class_1304, List<Map.Entry<class_1320, UUID>>> appliedEquipmentModifiers = new EnumMap<>(class_1304.class);
	private final Map<class_1291, class_1293> activeStatusEffects = new LinkedHashMap<>();
	private float health;
	private class_1309 attacker;
	private int lastAttackedTime;
	private class_1309 attacking;
	private int lastAttackTime;

	protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		class_5132 defaults = class_5135.method_26873(type);
		if (defaults == null) {
			// Stand-in: a type without registered defaults (vanilla ones) gets the plain set for its kind.
			class_5132.class_5133 builder = this instanceof class_1657 ? class_1657.method_7318()
					: this instanceof class_1308 ? class_1308.method_26828().method_26867(class_5134.field_23721) : method_26827();
			defaults = builder.method_26866();
		}
		this.attributes = defaults.createInstances();
		this.health = method_6063();
		this.field_6283 = method_36454();
		this.field_6241 = method_36454();
	}

	@Override
	protected void method_5693() { } // initDataTracker

	public static class_5132.class_5133 method_26827() { // createLivingAttributes
		return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
				.method_26867(class_5134.field_23719).method_26867(class_5134.field_23724).method_26867(class_5134.field_23725);
	}

	// ---- attributes

	public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); } // getAttributeInstance

	public double method_26825(class_1320 attribute) { // getAttributeValue
		class_1324 instance = attributes.get(attribute);
		if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + this);
		return instance.method_6194();
	}

	public double method_26826(class_1320 attribute) { // getAttributeBaseValue
		class_1324 instance = attributes.get(attribute);
		if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + this);
		return instance.method_6201();
	}

	public int method_6096() { return attributes.containsKey(class_5134.field_23724) ? (int) Math.floor(method_26825(class_5134.field_23724)) : 0; } // getArmor

	// ---- health

	public float method_6032() { return health; } // getHealth
	public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); } // setHealth
	public float method_6063() { return (float) method_26825(class_5134.field_23716); } // getMaxHealth
	public boolean method_29504() { return health <= 0.0F; } // isDead

	public void method_6025(float amount) { // heal
		if (health > 0.0F) method_6033(health + amount);
	}

	@Override
	public boolean method_5805() { return !method_31481() && health > 0.0F; } // isAlive

	public class_1310 method_6046() { return class_1310.field_6290; } // getGroup
	public class_5819 method_6051() { return field_5974; } // getRandom
	public boolean method_29503() { return false; } // hurtByWater
	public boolean method_6109() { return false; } // isBaby
	protected class_3414 method_6002() { return null; } // getDeathSound
	protected class_3414 method_6011(class_1282 source) { return null; } // getHurtSound
	protected float method_6107() { return 1.0F; } // getSoundVolume

	// ---- equipment

	public class_1799 method_6118(class_1304 slot) { // getEquippedStack
		class_1799 stack = equipment.get(slot);
		return stack == null ? class_1799.field_8037 : stack;
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) { // equipStack
		equipment.put(slot, stack == null ? class_1799.field_8037 : stack);
		applyEquipmentModifiers(slot);
	}

	public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171); } // getStackInHand
	public void method_6122(class_1268 hand, class_1799 stack) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack); } // setStackInHand
	public class_1799 method_6047() { return method_6118(class_1304.field_6173); } // getMainHandStack
	public class_1799 method_6079() { return method_6118(class_1304.field_6171); } // getOffHandStack

	/** Stand-in (the equipment part of sendEquipmentChanges): the slot's item modifiers replace the previous ones. */
	private void applyEquipmentModifiers(class_1304 slot) {
		List<Map.Entry<class_1320, UUID>> old = appliedEquipmentModifiers.remove(slot);
		if (old != null) {
			for (Map.Entry<class_1320, UUID> e : old) {
				class_1324 instance = attributes.get(e.getKey());
				if (instance != null) instance.method_6200(e.getValue());
			}
		}
		class_1799 stack = method_6118(slot);
		if (stack == null || stack.method_7960()) return;
		List<Map.Entry<class_1320, UUID>> applied = new ArrayList<>();
		itemModifiers(stack, slot).forEach((attribute, modifier) -> {
			class_1324 instance = attributes.get(attribute);
			if (instance != null) {
				instance.method_6200(modifier.method_6189());
				instance.method_26835(modifier);
				applied.add(Map.entry(attribute, modifier.method_6189()));
			}
		});
		appliedEquipmentModifiers.put(slot, applied);
	}

	/**
	 * Stand-in for ItemStack.getAttributeModifiers(slot): an armor item worn in its own slot gives its
	 * protection as ARMOR and its toughness as ARMOR_TOUGHNESS (fixed UUIDs per slot, as in the game).
	 */
	private static Map<class_1320, class_1322> itemModifiers(class_1799 stack, class_1304 slot) {
		Map<class_1320, class_1322> out = new LinkedHashMap<>();
		if (stack.method_7909() instanceof class_1738 armor && armor.method_7685() == slot) {
			UUID id = UUID.nameUUIDFromBytes(("armor-modifier-" + slot.method_5923()).getBytes(java.nio.charset.StandardCharsets.UTF_8));
			out.put(class_5134.field_23724, new class_1322(id, "Armor modifier", armor.method_7687(), class_1322.class_1323.field_6328));
			if (armor.method_26353() > 0.0F) {
				out.put(class_5134.field_23725, new class_1322(id, "Armor toughness", armor.method_26353(), class_1322.class_1323.field_6328));
			}
		}
		return out;
	}

	// ---- status effects

	public boolean method_6092(class_1293 effect) { return method_37222(effect, null); } // addStatusEffect

	public boolean method_37222(class_1293 effect, class_1297 source) { // addStatusEffect
		if (!method_6049(effect)) return false;
		class_1293 current = activeStatusEffects.get(effect.method_5579());
		if (current == null) {
			activeStatusEffects.put(effect.method_5579(), new class_1293(effect));
			return true;
		}
		return current.method_5590(effect);
	}

	public boolean method_6049(class_1293 effect) { // canHaveStatusEffect
		// Only field_5899 is refused to group field_6289 here. In the game that group is refused
		// regeneration too.
		return !(method_6046() == class_1310.field_6289 && effect.method_5579() == class_1294.field_5899);
	}

	public boolean method_6059(class_1291 effect) { return activeStatusEffects.containsKey(effect); } // hasStatusEffect
	public class_1293 method_6112(class_1291 effect) { return activeStatusEffects.get(effect); } // getStatusEffect
	public Collection<class_1293> method_6026() { return activeStatusEffects.values(); } // getStatusEffects
	public boolean method_6016(class_1291 effect) { return activeStatusEffects.remove(effect) != null; } // removeStatusEffect

	public boolean method_6012() { // clearStatusEffects
		boolean any = !activeStatusEffects.isEmpty();
		activeStatusEffects.clear();
		return any;
	}

	/** tickStatusEffects: poison hurts (not below 1 health), then every effect counts down and ends at 0. */
	protected void method_6050() {
		for (Iterator<class_1293> it = new ArrayList<>(activeStatusEffects.values()).iterator(); it.hasNext(); ) {
			class_1293 effect = it.next();
			// Only field_5899 acts each tick here. In the game every effect's own update also
			// runs, such as regeneration healing.
			if (effect.method_5579() == class_1294.field_5899) {
				int interval = 25 >> effect.method_5578();
				if ((interval <= 0 || effect.method_5584() % interval == 0) && health > 1.0F && !method_37908().field_9236) {
					method_5643(method_48923().method_48831(), 1.0F);
				}
			}
			if (!effect.tickDown()) activeStatusEffects.remove(effect.method_5579());
		}
	}

	// ---- attack memory

	public class_1309 method_6065() { return attacker; } // getAttacker
	public int method_6117() { return lastAttackedTime; } // getLastAttackedTime

	public void method_6015(class_1309 attacker) { // setAttacker
		this.attacker = attacker;
		this.lastAttackedTime = field_6012;
	}

	public class_1309 method_6052() { return attacking; } // getAttacking
	public int method_6083() { return lastAttackTime; } // getLastAttackTime

	public void method_6114(class_1297 target) { // onAttacking
		this.attacking = target instanceof class_1309 living ? living : null;
		this.lastAttackTime = field_6012;
	}

	/** tryAttack: a living entity of no other kind only remembers the target. */
	public boolean method_6121(class_1297 target) {
		method_6114(target);
		return false;
	}

	// ---- damage and death

	public boolean method_5679(class_1282 source) { // isInvulnerableTo
		return method_5655() && !"outOfWorld".equals(source.method_5525());
	}

	/**
	 * damage: server only; a second hit within 10 ticks only deals what exceeds the previous one.
	 * Remembers the attacker, knocks back from it, and dies at 0 health.
	 */
	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (method_5679(source) || method_37908().field_9236 || method_29504()) return false;
		boolean inFrames = field_6008 > 10;
		if (inFrames) {
			if (amount <= lastDamageTaken) return false;
			method_6074(source, amount - lastDamageTaken);
			lastDamageTaken = amount;
		} else {
			lastDamageTaken = amount;
			field_6008 = 20;
			method_6074(source, amount);
			field_6235 = 10;
		}
		class_1297 attackerEntity = source.method_5529();
		if (attackerEntity instanceof class_1309 living) method_6015(living);
		if (attackerEntity instanceof class_1657) playerHitTimer = 100;
		class_1297 pusher = source.method_5526() != null ? source.method_5526() : attackerEntity;
		if (!inFrames && pusher != null) {
			double dx = pusher.method_23317() - method_23317();
			double dz = pusher.method_23321() - method_23321();
			if (dx * dx + dz * dz > 1.0E-8) method_6005(0.4, dx, dz);
		}
		// Unlike the game, no totem is tried before death.
		if (method_29504()) method_6078(source);
		return true;
	}

	/** applyDamage: armor reduces what does not bypass it, then health drops. */
	protected void method_6074(class_1282 source, float amount) {
		// Unlike the game, damage is not lowered by resistance or protection enchantments here,
		// and absorption is not used up first.
		if (!source.bypassesArmor()) amount = method_6132(source, amount);
		if (amount <= 0.0F) return;
		method_6033(health - amount);
	}

	protected float method_6132(class_1282 source, float amount) { // applyArmorToDamage
		if (!attributes.containsKey(class_5134.field_23724)) return amount;
		float armor = method_6096();
		float toughness = attributes.containsKey(class_5134.field_23725) ? (float) method_26825(class_5134.field_23725) : 0.0F;
		float f = 2.0F + toughness / 4.0F;
		float g = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
		return amount * (1.0F - g / 25.0F);
	}

	/** onDeath: drops the equipment on the server; a mob is then removed, a player stays dead. */
	public void method_6078(class_1282 source) {
		if (method_31481() || field_6272) return;
		field_6272 = true;
		if (!method_37908().field_9236) {
			// Unlike the game, looting is always 0, no loot table drops, and a mob is removed at
			// once instead of lying dead for 20 ticks.
			method_6099(source, 0, playerHitTimer > 0);
			if (!(this instanceof class_1657)) method_31472();
		}
	}

	protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) { } // dropEquipment

	/** takeKnockback: pushes away from (x, z), less by the knockback resistance. */
	public void method_6005(double strength, double x, double z) {
		if (attributes.containsKey(class_5134.field_23718)) strength *= 1.0 - method_26825(class_5134.field_23718);
		if (strength <= 0.0) return;
		class_243 v = method_18798();
		class_243 push = new class_243(x, 0.0, z).method_1029().method_1021(strength);
		method_18800(v.field_1352 / 2.0 - push.field_1352, method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351, v.field_1350 / 2.0 - push.field_1350);
	}

	/**
	 * teleport: drops from (x, y, z) onto the first block below that blocks movement and moves there;
	 * refused (the entity stays) when there is no such block or the box there overlaps a block with a
	 * collision shape or a fluid.
	 */
	public boolean method_6082(double x, double y, double z, boolean particleEffects) {
		// particleEffects is ignored here. The game sends teleport particles to nearby clients.
		class_1937 world = method_37908();
		class_2338 pos = class_2338.method_49638(x, y, z);
		double landY = y;
		boolean floor = false;
		while (!floor && pos.method_10264() > world.method_31607()) {
			class_2338 below = pos.method_10074();
			if (world.method_8320(below).method_26207().method_15801()) floor = true;
			else { landY--; pos = below; }
		}
		if (!floor) return false;
		class_243 old = method_19538();
		method_5814(x, landY, z);
		boolean clear = class_1922.positionsIn(method_5829()).allMatch(p ->
				world.method_8320(p).method_26220(world, p).method_1110() && world.method_8316(p).method_15769());
		if (!clear) {
			method_5814(old.field_1352, old.field_1351, old.field_1350);
			return false;
		}
		method_29495(new class_243(x, landY, z));
		if (this instanceof class_1308 mob) mob.method_5942().method_6340();
		return true;
	}

	// ---- ticking

	/** tick: entity tick, hurt timers, effects, attacker memory, then tickMovement. */
	@Override
	public void method_5773() {
		super.method_5773();
		if (field_6008 > 0) field_6008--;
		if (field_6235 > 0) field_6235--;
		if (playerHitTimer > 0) playerHitTimer--;
		if (!field_6272) method_6050();
		breatheStandIn();
		if (attacker != null && (!attacker.method_5805() || field_6012 - lastAttackedTime > 100)) attacker = null;
		if (attacking != null && !attacking.method_5805()) attacking = null;
		if (!method_31481()) method_6007();
		if (field_6272) field_6213++;
	}

	/** tickMovement: the AI (server, alive), then movement and pushing; water hurts a mob hurt by water. */
	public void method_6007() {
		if (!method_37908().field_9236 && !method_29504()) method_6023();
		travelStandIn();
		if (!method_37908().field_9236) method_6070();
		if (!method_37908().field_9236 && method_29503() && method_5637()) method_5643(method_48923().drown(), 1.0F);
	}

	/**
	 * Stand-in for the air part of LivingEntity.baseTick: with the eyes in water the air drops by one
	 * a tick and at -20 is reset to 0 with 2 drowning damage; out of water it refills by 4 a tick.
	 */
	private void breatheStandIn() {
		if (!method_5805()) return;
		class_2338 eyes = class_2338.method_49638(method_23317(), method_23320(), method_23321());
		boolean invulnerablePlayer = this instanceof class_1657 p && p.method_7337(); // creative players are invulnerable
		// Unlike the game, water breathing, Respiration and entities that can breathe in water are
		// not checked, so every living entity drowns.
		if (method_37908().method_8316(eyes).method_15767(class_3486.field_15517) && !invulnerablePlayer) {
			method_5855(method_5669() - 1);
			if (method_5669() == -20) {
				method_5855(0);
				method_5643(method_48923().drown(), 2.0F);
			}
		} else if (method_5669() < 300) {
			method_5855(Math.min(method_5669() + 4, 300));
		}
	}

	protected void method_6023() { } // tickNewAi

	/**
	 * Stand-in for travel: no gravity or collision. Horizontal velocity moves the entity and decays;
	 * vertical velocity is dropped. The entity is on the ground when the block below its feet is not air.
	 */
	private void travelStandIn() {
		class_243 v = method_18798();
		if (v.field_1352 * v.field_1352 + v.field_1350 * v.field_1350 > 1.0E-7) {
			method_5814(method_23317() + v.field_1352, method_23318(), method_23321() + v.field_1350);
			method_18800(v.field_1352 * 0.546, 0.0, v.field_1350 * 0.546);
		} else if (v.field_1352 != 0.0 || v.field_1351 != 0.0 || v.field_1350 != 0.0) {
			method_18799(class_243.field_1353);
		}
		class_2680 below = method_37908().method_8320(method_24515().method_10074());
		if (below != null) method_24830(!below.method_26215());
	}

	/** tickCramming: pushes apart from the living entities touching this one. */
	protected void method_6070() {
		for (class_1297 other : method_37908().method_8335(this, method_5829())) {
			if (other instanceof class_1309 && !other.method_7325() && other.method_5805()) method_6087(other);
		}
	}

	/** pushAway: both entities get a small push apart. */
	protected void method_6087(class_1297 entity) {
		double dx = entity.method_23317() - method_23317();
		double dz = entity.method_23321() - method_23321();
		double f = Math.max(Math.abs(dx), Math.abs(dz));
		if (f < 0.01) return;
		f = Math.sqrt(f);
		dx /= f;
		dz /= f;
		double g = Math.min(1.0, 1.0 / f);
		dx *= g * 0.05;
		dz *= g * 0.05;
		method_5762(-dx, 0.0, -dz);
		entity.method_5762(dx, 0.0, dz);
	}

	// ---- NBT

	@Override
	protected void method_5652(class_2487 nbt) { // writeCustomDataToNbt
		// Unlike the game's ActiveEffects list, status effects are not saved here, so they are
		// lost on reload.
		nbt.method_10548("Health", health);
		nbt.method_10569("HurtTime", field_6235);
		nbt.method_10569("DeathTime", field_6213);
		class_2499 list = new class_2499();
		attributes.forEach((attribute, instance) -> {
			class_2487 entry = new class_2487();
			entry.method_10582("Name", attributeName(attribute));
			entry.method_10549("Base", instance.method_6201());
			list.add(entry);
		});
		nbt.method_10566("Attributes", list);
	}

	@Override
	protected void method_5749(class_2487 nbt) { // readCustomDataFromNbt
		if (nbt.method_10573("Attributes", 9)) {
			class_2499 list = nbt.method_10554("Attributes", 10);
			for (int i = 0; i < list.size(); i++) {
				class_2487 entry = list.method_10602(i);
				String name = entry.method_10558("Name");
				attributes.forEach((attribute, instance) -> {
					if (attributeName(attribute).equals(name)) instance.method_6192(entry.method_10574("Base"));
				});
			}
		}
		if (nbt.method_10573("Health", 99)) method_6033(nbt.method_10583("Health"));
		field_6235 = nbt.method_10550("HurtTime");
		field_6213 = nbt.method_10550("DeathTime");
	}

	/** Stand-in: an attribute's saved name ("minecraft:generic.max_health"), from its translation key. */
	private static String attributeName(class_1320 attribute) {
		return "minecraft:" + attribute.method_26830().replace("attribute.name.", "");
	}

	/** Stand-in: a stack as NBT, an empty stack as an empty compound (how equipment lists are saved). */
	protected static class_2487 stackToNbt(class_1799 stack) {
		class_2487 nbt = new class_2487();
		if (stack != null && !stack.method_7960()) stack.method_7953(nbt);
		return nbt;
	}
}
