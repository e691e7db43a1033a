// Stand-in (stubs/) for Minecraft 1.21.1's Slot.
package net.minecraft;

public class class_1735 {
	private final class_1703 handler;
	private final int index;
	/**
	 * The stack is kept in the slot itself, while the game's slot reads it from a backing
	 * inventory.
	 */
	class_1799 stack = class_1799.field_8037;

	class_1735(class_1703 handler, int index) {
		this.handler = handler;
		this.index = index;
	}

	public class_1799 method_7677() {
		return stack;
	}

	public void setStack(class_1799 stack) {
		this.stack = stack;
		handler.onSlotChanged(index);
	}
}
