// Stand-in (stubs/) for Minecraft 1.21.1's SmithingScreenHandler: slots 0 template, 1 base, 2 addition, 3 output.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_4862 extends class_1703 {
	public class_4862() {
		super(4);
	}

	@Override
	protected void onSlotChanged(int index) {
		if (index < 3) method_24928();
	}

	@Override
	protected void onTakeItem(int index, class_1657 player, class_1799 stack) {
		if (index == 3) method_24923(player, stack);
	}

	/** The first smithing recipe that matches the inputs, crafted with the server's registries. */
	public void method_24928() {
		MinecraftServer server = MinecraftServer.instance;
		class_9697 input = new class_9697(method_7611(0).stack, method_7611(1).stack, method_7611(2).stack);
		class_1799 result = class_1799.field_8037;
		for (Object recipe : server.recipes) {
			if (recipe instanceof class_8062 smithing && smithing.method_8115(input, server.world)) {
				result = smithing.method_8116(input, server.registries);
				break;
			}
		}
		method_7611(3).stack = result;
	}

	/** Taking the output uses up one of each input. */
	protected void method_24923(class_1657 player, class_1799 stack) {
		// The game also plays the smithing sound here.
		for (int i = 0; i < 3; i++) method_7611(i).stack.decrement(1);
		method_24928();
	}
}
