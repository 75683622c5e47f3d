// Stand-in for Minecraft 1.19.4 (particle/ParticleEffect), intermediary names; plain behaviour only.
package net.minecraft;

// particle/ParticleEffect
public interface class_2394 {
}
