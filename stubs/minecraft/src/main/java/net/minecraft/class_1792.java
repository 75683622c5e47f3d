// Stand-in for Minecraft 1.19.4 (item/Item), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.List;

// item/Item
public class class_1792 implements class_1935, class_7695 {
	private final int maxCount;
	private String translationKey;

	public class_1792(class_1793 settings) {
		this.maxCount = settings.maxCount;
	}

	@Override
	public class_1792 method_8389() { return this; } // asItem

	// use: passes, keeping the held stack
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1271.method_22430(user.method_5998(hand));
	}

	public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; } // useOnBlock

	// useOnEntity
	public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }

	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) { } // appendTooltip

	public int method_7837() { return 0; } // getEnchantability

	// isEnchantable: a single item with some enchantability
	public boolean method_7870(class_1799 stack) { return method_7882() == 1 && method_7837() > 0; }

	public int method_7882() { return maxCount; } // getMaxCount

	// raycast: from the player's eyes along its look direction, 5 blocks
	protected static class_3965 method_7872(class_1937 world, class_1657 player, class_3959.class_242 fluidHandling) {
		double pitch = Math.toRadians(player.method_36455()), yaw = Math.toRadians(-player.method_36454());
		class_243 look = new class_243(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		class_243 eyes = player.method_33571();
		return world.method_17742(new class_3959(eyes, eyes.method_1019(look.method_1021(5.0)), fluidHandling, player));
	}

	// getTranslationKey: item.<namespace>.<path> of the registry id
	public String method_7876() {
		if (translationKey == null) {
			class_2960 id = class_7923.field_41178.method_10221(this);
			translationKey = "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
		}
		return translationKey;
	}

	public String method_7866(class_1799 stack) { return method_7876(); } // getTranslationKey

	public class_2561 method_7864(class_1799 stack) { return class_2561.method_43471(method_7866(stack)); } // getName

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41178.method_10221(this));
	}

	// item/Item$Settings
	public static class class_1793 {
		int maxCount = 64;

		public class_1793 method_7889(int maxCount) { // maxCount
			this.maxCount = maxCount;
			return this;
		}
	}
}
