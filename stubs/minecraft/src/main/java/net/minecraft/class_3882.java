// Stand-in for Minecraft 1.19.4 (client/render/entity/model/ModelWithHead), intermediary names; plain behaviour only.
package net.minecraft;

// client/render/entity/model/ModelWithHead
public interface class_3882 {
	class_630 method_2838(); // getHead
}
