// Stand-in (stubs/) for Minecraft 1.21.1's Item.
package net.minecraft;

import java.util.List;

public class class_1792 {
	private final int maxCount;

	public class_1792() {
		this(64);
	}

	public class_1792(int maxCount) {
		this.maxCount = maxCount;
	}

	public int getMaxCount() {
		return maxCount;
	}

	public class_2561 getName() {
		class_2960 id = class_7923.field_41178.method_10221(this);
		return class_2561.method_43471("item." + id.namespace() + "." + id.path());
	}

	public void appendTooltip(class_1799 stack, List<class_2561> lines) {
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41178.method_10221(this));
	}

	/** Stand-in for Item.TooltipContext. */
	public interface class_9635 {
		class_9635 DEFAULT = new class_9635() {};
	}
}
