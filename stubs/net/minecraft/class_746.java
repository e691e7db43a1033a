// Stand-in (stubs/) for Minecraft 1.21.1's ClientPlayerEntity.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_746 extends class_1657 {
	public class_746(class_638 world) {
		super(world);
	}

	/** Closes the client's screen and, as the game's close packet does, the server's handler. */
	@Override
	public void method_7346() {
		class_310.method_1551().method_1507(null);
		MinecraftServer.instance.player.method_7346();
		super.method_7346();
	}
}
