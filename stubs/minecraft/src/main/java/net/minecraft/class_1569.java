// Stand-in for Minecraft 1.19.4 (entity/mob/Monster), intermediary names; plain behaviour only.
package net.minecraft;

// entity/mob/Monster: marks hostile mobs
public interface class_1569 {
}
