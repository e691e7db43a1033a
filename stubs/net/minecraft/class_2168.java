// Stand-in (stubs/) for Minecraft 1.21.1's ServerCommandSource.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2168 {
	private final class_3222 player;

	public class_2168(class_3222 player) {
		this.player = player;
	}

	public class_3222 method_9207() throws CommandSyntaxException {
		if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
		return player;
	}

	public void method_9213(class_2561 message) {
		// Without a player the message is dropped, and it is sent uncoloured, while the game's
		// error feedback is red.
		if (player != null) player.sendMessage(message);
	}
}
