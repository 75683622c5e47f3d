// Stand-in for Minecraft 1.19.4 (item/BoneMealItem), intermediary names; plain behaviour only.
package net.minecraft;

// item/BoneMealItem. Non-final: a mixin target.
public class class_1752 extends class_1792 {
	public class_1752(class_1792.class_1793 settings) {
		super(settings);
	}

	/**
	 * useOnFertilizable: the stand-in blocks have nothing that grows, so nothing is fertilized and
	 * the stack is kept; the mixin hooks the head of this method.
	 */
	public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {
		return false;
	}

	// useOnBlock
	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1937 world = context.method_8045();
		class_2338 pos = context.method_8037();
		if (method_7720(context.method_8041(), world, pos)) {
			return world.field_9236 ? class_1269.field_5812 : class_1269.field_21466;
		}
		return class_1269.field_5811;
	}
}
