// Stand-in for Minecraft 1.19.4 (network/packet/Packet), intermediary names; plain behaviour only.
package net.minecraft;

// network/packet/Packet<T extends PacketListener>; this host's packets are plain data
public interface class_2596<T> {
}
