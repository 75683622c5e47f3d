// Stand-in for Minecraft 1.19.4 (entity/passive/AbstractHorseEntity), intermediary names; plain behaviour only.
package net.minecraft;

// entity/passive/AbstractHorseEntity
public abstract class class_1496 extends class_1429 {
	private boolean tame;

	protected class_1496(class_1299<? extends class_1496> type, class_1937 world) {
		super(type, world);
	}

	public boolean method_6727() { return tame; } // isTame
	public void method_6766(boolean tame) { this.tame = tame; } // setTame
}
