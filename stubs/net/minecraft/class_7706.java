// Stand-in (stubs/) for Minecraft 1.21.1's ItemGroups (the Ingredients group).
package net.minecraft;

import java.util.List;

public final class class_7706 {
	/**
	 * Four items only; the game's group has many more.
	 */
	public static final class_1761 field_41062 = new class_1761(List.of(class_1802.IRON_INGOT, class_1802.GOLD_INGOT,
			class_1802.DIAMOND, class_1802.field_28410));
}
