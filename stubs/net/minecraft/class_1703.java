// Stand-in (stubs/) for Minecraft 1.21.1's ScreenHandler: slots and the cursor stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
	private final List<class_1735> slots = new ArrayList<>();
	private class_1799 cursor = class_1799.field_8037;

	public class_1703(int size) {
		for (int i = 0; i < size; i++) slots.add(new class_1735(this, i));
	}

	public class_1735 method_7611(int index) {
		return slots.get(index);
	}

	public class_1799 method_34255() {
		return cursor;
	}

	public void setCursorStack(class_1799 stack) {
		cursor = stack;
	}

	/** A left click with an empty cursor: the slot's stack goes to the cursor, then the slot is told. */
	public void click(int index, class_1657 player) {
		class_1735 slot = slots.get(index);
		// Only picks up; Minecraft's click also places, swaps and splits stacks.
		if (!cursor.method_7960() || slot.stack.method_7960()) return;
		cursor = slot.stack;
		slot.stack = class_1799.field_8037;
		onTakeItem(index, player, cursor);
	}

	protected void onSlotChanged(int index) {
	}

	protected void onTakeItem(int index, class_1657 player, class_1799 stack) {
	}

	/** Closing gives the cursor stack back to the player's inventory. */
	public void onClosed(class_1657 player) {
		if (!cursor.method_7960()) player.method_31548().method_7398(cursor);
		cursor = class_1799.field_8037;
	}
}
