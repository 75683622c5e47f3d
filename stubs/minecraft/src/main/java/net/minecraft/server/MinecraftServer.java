// Stand-in for Minecraft 1.19.4 MinecraftServer (unmapped name): runs tasks at once, on the caller's thread.
package net.minecraft.server;

public class MinecraftServer {
	public void execute(Runnable task) {
		// The game queues calls from other threads.
		task.run();
	}
}
