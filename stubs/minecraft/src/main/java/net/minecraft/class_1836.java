// Stand-in for Minecraft 1.19.4 (client/item/TooltipContext), intermediary names; plain behaviour only.
package net.minecraft;

// client/item/TooltipContext: whether advanced tooltips (F3+H) are on
public interface class_1836 {
	/** Stand-in: the normal tooltip context (the game keeps it in TooltipContext.BASIC). */
	class_1836 BASIC = () -> false;
	/** Stand-in: the advanced tooltip context. */
	class_1836 ADVANCED = () -> true;

	boolean method_8035(); // isAdvanced
}
