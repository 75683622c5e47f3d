// Stand-in for Minecraft 1.19.4 (network/packet/s2c/play/CustomPayloadS2CPacket), intermediary names; plain behaviour only.
package net.minecraft;

// network/packet/s2c/play/CustomPayloadS2CPacket
public class class_2658 implements class_2596<Object> {
	private final class_2960 channel;
	private final class_2540 data;

	public class_2658(class_2960 channel, class_2540 data) {
		this.channel = channel;
		this.data = data;
	}

	public class_2960 method_11456() { return channel; } // getChannel

	public class_2540 method_11458() { return data; } // getData
}
