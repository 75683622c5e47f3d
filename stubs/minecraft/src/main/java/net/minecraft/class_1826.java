// Stand-in for Minecraft 1.19.4 (item/SpawnEggItem), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;

// item/SpawnEggItem: spawns its entity type (or the one named in the stack's EntityTag)
public class class_1826 extends class_1792 {
	private static final Map<class_1299<? extends class_1308>, class_1826> SPAWN_EGGS = new IdentityHashMap<>();
	private final int primaryColor;
	private final int secondaryColor;
	private final class_1299<?> type;

	public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
		super(settings);
		this.type = type;
		this.primaryColor = primaryColor;
		this.secondaryColor = secondaryColor;
		SPAWN_EGGS.put(type, this);
	}

	// forEntity
	public static class_1826 method_8019(class_1299<?> type) {
		return SPAWN_EGGS.get(type);
	}

	// getColor: layer 0 the primary colour, any other the secondary
	public int method_8016(int tintIndex) {
		return tintIndex == 0 ? primaryColor : secondaryColor;
	}

	// getEntityType: EntityTag.id when it names a known type, else the egg's own type
	public class_1299<?> method_8015(class_2487 nbt) {
		if (nbt != null && nbt.method_10573("EntityTag", 10)) {
			class_2487 entityTag = nbt.method_10562("EntityTag");
			if (entityTag.method_10573("id", 8)) {
				return class_1299.method_5898(entityTag.method_10558("id")).orElse(type);
			}
		}
		return type;
	}

	// isOfSameEntityType
	public boolean method_8018(class_2487 nbt, class_1299<?> type) {
		return Objects.equals(method_8015(nbt), type);
	}

	@Override
	public class_7699 method_45322() { // getRequiredFeatures
		return type.method_45322();
	}

	// useOnBlock: on the server, spawns the type on the clicked face and uses one egg
	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		if (!(world instanceof class_3218 serverWorld)) {
			return class_1269.field_5812;
		}
		class_1799 stack = context.method_8041();
		class_2338 pos = context.method_8037();
		class_2350 side = context.method_8038();
		// This is always the block beside the face; the game spawns inside a block with no
		// collision shape and sets a clicked spawner's type.
		class_2338 spawnPos = pos.method_10093(side);
		class_1297 entity = method_8015(stack.method_7969()).method_5894(serverWorld, stack, context.method_8036(), spawnPos, class_3730.field_16465, true, side == class_2350.field_11036);
		if (entity != null) {
			stack.method_7934(1);
		}
		return class_1269.field_21466;
	}
}
