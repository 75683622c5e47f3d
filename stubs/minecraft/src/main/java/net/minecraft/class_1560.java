// Stand-in for Minecraft 1.19.4 (entity/mob/EndermanEntity), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.UUID;

// entity/mob/EndermanEntity (initialize comes from MobEntity; a mixin overrides it here)
public class class_1560 extends class_1588 implements class_5354 {
	private int angerTime;
	private UUID angryAt;

	public class_1560(class_1299<? extends class_1560> type, class_1937 world) {
		super(type, world);
	}

	@Override public int method_29507() { return angerTime; } // getAngerTime
	@Override public void method_29514(int ticks) { angerTime = ticks; } // setAngerTime
	@Override public UUID method_29508() { return angryAt; } // getAngryAt
	@Override public void method_29513(UUID uuid) { angryAt = uuid; } // setAngryAt
	@Override public void method_29509() { method_29514(20 * (20 + field_5974.method_43048(20))); } // chooseRandomAngerTime

	@Override
	protected void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		method_29517(nbt);
	}

	@Override
	protected void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		method_29512(method_37908(), nbt);
	}
}
