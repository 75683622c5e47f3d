// Stand-in for Minecraft 1.19.4 (entity/EntityData), intermediary names; plain behaviour only.
package net.minecraft;

// entity/EntityData: data passed between the initialize calls of a spawned group
public interface class_1315 {
}
