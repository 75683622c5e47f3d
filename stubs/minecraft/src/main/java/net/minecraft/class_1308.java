// Stand-in for Minecraft 1.19.4 (entity/mob/MobEntity), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

// entity/mob/MobEntity: goal and target selectors, navigation, look control, target, persistence, equipment drops
public abstract class class_1308 extends class_1309 {
	protected final class_1355 field_6201; // goalSelector
	protected final class_1355 field_6185; // targetSelector
	protected class_1408 field_6189; // navigation
	protected class_1333 field_6206; // lookControl
	private class_1309 target;
	private boolean persistent;
	private final Map<class_1304, Float> equipmentDropChances = new EnumMap<>(class_1304.class);
	private final Map<class_7, Float> pathfindingPenalties = new HashMap<>();

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		this.field_6201 = new class_1355();
		this.field_6185 = new class_1355();
		this.field_6206 = new class_1333(this);
		this.field_6189 = method_5965(world);
		if (world != null && !world.field_9236) method_5959();
	}

	public static class_5132.class_5133 method_26828() { // createMobAttributes
		return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0).method_26867(class_5134.field_23722);
	}

	protected class_1408 method_5965(class_1937 world) { return new class_1409(this, world); } // createNavigation
	protected void method_5959() { } // initGoals
	protected void method_5958() { } // mobTick

	/**
	 * tickNewAi: the target and goal selectors update every other tick (in between, only the goals
	 * that run every tick are ticked); navigation, mobTick and look control run every server tick.
	 */
	@Override
	protected void method_6023() {
		if ((field_6012 + method_5628()) % 2 != 0 && field_6012 > 1) {
			field_6185.tickGoals(false);
			field_6201.tickGoals(false);
		} else {
			field_6185.method_6275();
			field_6201.method_6275();
		}
		// Unlike the game, no visibility cache, move control or jump control is ticked here.
		field_6189.method_6360();
		method_5958();
		field_6206.method_6231();
	}

	public class_1408 method_5942() { return field_6189; } // getNavigation
	public class_1333 method_5988() { return field_6206; } // getLookControl
	public class_1309 method_5968() { return target; } // getTarget
	public void method_5980(class_1309 target) { this.target = target; } // setTarget
	public boolean method_5947() { return persistent; } // isPersistent
	public void method_5971() { this.persistent = true; } // setPersistent
	public boolean method_5974(double distanceSquared) { return true; } // canImmediatelyDespawn
	protected boolean method_23734() { return false; } // isDisallowedInPeaceful

	/** checkDespawn: only the Peaceful rule (a mob disallowed in Peaceful is discarded); nothing despawns by distance here. */
	@Override
	public void method_5982() {
		if (method_37908().method_8407() == class_1267.field_5801 && method_23734()) method_31472();
	}
	public boolean method_5934() { return false; } // isLeashed
	public int method_5978() { return 40; } // getMaxLookPitchChange
	public int method_5986() { return 75; } // getMaxHeadRotation
	public float method_5944(class_7 nodeType) { return pathfindingPenalties.getOrDefault(nodeType, 0.0F); } // getPathfindingPenalty
	public void method_5941(class_7 nodeType, float penalty) { pathfindingPenalties.put(nodeType, penalty); } // setPathfindingPenalty
	protected class_3414 method_5994() { return null; } // getAmbientSound

	public void method_5966() { // playAmbientSound
		class_3414 sound = method_5994();
		if (sound != null) method_5783(sound, method_6107(), 1.0F);
	}

	/** initialize: the data passed in is handed on. */
	public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData, class_2487 entityNbt) {
		// Unlike the game, this stub gives no random follow-range bonus and never makes the mob
		// left-handed.
		return entityData;
	}

	/** interact (Entity.interact for mobs): the mob's own interaction. */
	public class_1269 method_5688(class_1657 player, class_1268 hand) {
		if (!method_5805()) return class_1269.field_5811;
		return method_5992(player, hand);
	}

	protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; } // interactMob

	/** tryAttack: damages the target by ATTACK_DAMAGE as a mob attack, knocks it back by ATTACK_KNOCKBACK. */
	@Override
	public boolean method_6121(class_1297 target) {
		float damage = (float) method_26825(class_5134.field_23721);
		float knockback = method_5996(class_5134.field_23722) != null ? (float) method_26825(class_5134.field_23722) : 0.0F;
		boolean hit = target.method_5643(method_48923().method_48812(this), damage);
		if (hit) {
			if (knockback > 0.0F && target instanceof class_1309 living) {
				double rad = method_36454() * Math.PI / 180.0;
				living.method_6005(knockback * 0.5F, Math.sin(rad), -Math.cos(rad));
				method_18799(method_18798().method_18805(0.6, 1.0, 0.6));
			}
			method_5723(this, target);
			method_6114(target);
		}
		return hit;
	}

	public void method_5946(class_1304 slot, float chance) { equipmentDropChances.put(slot, chance); } // setEquipmentDropChance

	/** dropEquipment: each piece drops when its chance is guaranteed (over 1), or by chance when recently hit by a player. */
	@Override
	protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) {
		for (class_1304 slot : class_1304.values()) {
			class_1799 stack = method_6118(slot);
			float chance = equipmentDropChances.getOrDefault(slot, 0.085F);
			boolean guaranteed = chance > 1.0F;
			// Unlike the game, a stack with Curse of Vanishing still drops here, and a stack that
			// was not guaranteed keeps its durability instead of taking random damage.
			if (!stack.method_7960() && (guaranteed || allowDrops && Math.max(field_5974.method_43057() - lootingMultiplier * 0.01F, 0.0F) < chance)) {
				method_5775(stack);
				method_5673(slot, class_1799.field_8037);
			}
		}
	}

	@Override
	protected void method_5652(class_2487 nbt) { // writeCustomDataToNbt
		super.method_5652(nbt);
		nbt.method_10556("PersistenceRequired", persistent);
		class_2499 hands = new class_2499();
		hands.add(stackToNbt(method_6118(class_1304.field_6173)));
		hands.add(stackToNbt(method_6118(class_1304.field_6171)));
		nbt.method_10566("HandItems", hands);
		class_2499 armor = new class_2499();
		for (class_1304 slot : new class_1304[] { class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169 }) {
			armor.add(stackToNbt(method_6118(slot)));
		}
		nbt.method_10566("ArmorItems", armor);
	}

	@Override
	protected void method_5749(class_2487 nbt) { // readCustomDataFromNbt
		super.method_5749(nbt);
		persistent = nbt.method_10577("PersistenceRequired");
		if (nbt.method_10573("HandItems", 9)) {
			class_2499 hands = nbt.method_10554("HandItems", 10);
			class_1304[] slots = { class_1304.field_6173, class_1304.field_6171 };
			for (int i = 0; i < hands.size() && i < 2; i++) method_5673(slots[i], class_1799.method_7915(hands.method_10602(i)));
		}
		if (nbt.method_10573("ArmorItems", 9)) {
			class_2499 armor = nbt.method_10554("ArmorItems", 10);
			class_1304[] slots = { class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169 };
			for (int i = 0; i < armor.size() && i < 4; i++) method_5673(slots[i], class_1799.method_7915(armor.method_10602(i)));
		}
	}
}
