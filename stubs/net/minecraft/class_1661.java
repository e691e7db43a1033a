// Stand-in (stubs/) for Minecraft 1.21.1's PlayerInventory: 36 main slots, 4 armour, 1 off hand.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public class class_1661 {
	public final List<class_1799> field_7547 = slots(36), field_7548 = slots(4), field_7544 = slots(1);
	public int field_7545;

	private static List<class_1799> slots(int size) {
		class_1799[] stacks = new class_1799[size];
		Arrays.fill(stacks, class_1799.field_8037);
		return Arrays.asList(stacks);
	}

	public int method_5439() {
		return 41;
	}

	public class_1799 method_5438(int slot) {
		return slot < 36 ? field_7547.get(slot) : slot < 40 ? field_7548.get(slot - 36) : field_7544.get(slot - 40);
	}

	/** Into the main slots: onto matching stacks first, then the first empty slot; what is left is dropped. */
	public void method_7398(class_1799 stack) {
		// Slot order only; the game tries the held slot and off hand first.
		for (class_1799 s : field_7547) {
			if (stack.method_7960()) return;
			if (!s.method_7960() && s.canStackWith(stack)) {
				int moved = Math.min(stack.getCount(), s.method_7909().getMaxCount() - s.getCount());
				s.setCount(s.getCount() + moved);
				stack.decrement(moved);
			}
		}
		for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
			if (field_7547.get(i).method_7960()) {
				field_7547.set(i, stack.method_7972());
				stack.setCount(0);
			}
		}
	}
}
