// Stand-in for Minecraft 1.19.4 (world/WorldAccess), intermediary names; plain behaviour only.
package net.minecraft;

// world/WorldAccess: game events and particles do nothing in the stand-in
public interface class_1936 extends class_1924, class_4538, class_1945 {
	default void method_32888(class_5712 event, class_243 pos, class_5712.class_7397 emitter) { } // emitGameEvent
	default void method_33596(class_1297 entity, class_5712 event, class_2338 pos) { } // emitGameEvent
	default void method_43275(class_1297 entity, class_5712 event, class_243 pos) { } // emitGameEvent
	default void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) { } // addParticle
	class_5819 method_8409(); // getRandom
	class_1266 method_8404(class_2338 pos); // getLocalDifficulty
}
