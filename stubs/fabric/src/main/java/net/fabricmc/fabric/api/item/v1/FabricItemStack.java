// Stand-in for Fabric API's FabricItemStack marker interface on item stacks.
package net.fabricmc.fabric.api.item.v1;

public interface FabricItemStack {
}
