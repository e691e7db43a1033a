// Stand-in (stubs/) for Minecraft 1.21.1's ServerPlayerEntity: the server side's player.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3222 extends class_1657 {
	/** Chat messages sent to this player, in order. */
	public final List<class_2561> messages = new ArrayList<>();

	public class_3222(class_1937 world) {
		super(world);
	}

	public void sendMessage(class_2561 message) {
		messages.add(message);
	}

	/** Opens the handler on the server and, as the game's open-screen packet does, its screen on the client. */
	public <T extends class_1703> T openHandledScreen(T handler) {
		// Minecraft's takes a factory and returns an OptionalInt sync id.
		field_7512 = handler;
		class_310.method_1551().method_1507(new class_465<>(handler));
		return handler;
	}
}
