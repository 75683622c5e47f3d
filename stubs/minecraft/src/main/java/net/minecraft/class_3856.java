// Stand-in for Minecraft 1.19.4 (entity/FlyingItemEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/FlyingItemEntity: a projectile drawn as an item
public interface class_3856 {
	class_1799 method_7495(); // getStack
}
