// Stand-in for Minecraft 1.19.4 (client/MinecraftClient), intermediary names; plain behaviour only.
package net.minecraft;

// client/MinecraftClient: the one client of this JVM; its fields are set by whoever starts the game
public class class_310 {
	private static class_310 instance;

	public class_638 field_1687; // world
	public class_746 field_1724; // player
	public final class_315 field_1690 = new class_315(); // options
	public final class_312 field_1729 = new class_312(); // mouse
	private class_634 networkHandler;
	private class_898 entityRenderDispatcher;

	// getInstance: made on first use
	public static synchronized class_310 method_1551() {
		if (instance == null) {
			instance = new class_310();
		}
		return instance;
	}

	public class_634 method_1562() { return networkHandler; } // getNetworkHandler

	/** Stand-in: connects (or, with null, disconnects) the client. */
	public void setNetworkHandler(class_634 networkHandler) { this.networkHandler = networkHandler; }

	// getEntityRenderDispatcher: made on first use with an empty model loader
	public synchronized class_898 method_1561() {
		if (entityRenderDispatcher == null) {
			entityRenderDispatcher = new class_898(new class_5599(java.util.Map.of()), new class_759());
		}
		return entityRenderDispatcher;
	}

	/** Stand-in: replaces the entity render dispatcher (e.g. one whose model loader knows the registered layers). */
	public synchronized void setEntityRenderDispatcher(class_898 dispatcher) { this.entityRenderDispatcher = dispatcher; }

	/** execute: this host has one thread, so the task runs now. */
	public void execute(Runnable task) {
		task.run();
	}
}
