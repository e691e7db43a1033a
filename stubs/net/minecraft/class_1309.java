// Stand-in (stubs/) for Minecraft 1.21.1's LivingEntity: rotations and the armour it wears.
package net.minecraft;

import java.util.Arrays;

public class class_1309 extends class_1297 {
	public float field_6283, field_6220, field_6241, field_6259;
	private final class_1799[] armor = new class_1799[4];

	public class_1309(class_1937 world) {
		super(world);
		Arrays.fill(armor, class_1799.field_8037);
	}

	public class_1799 method_6118(class_1304 slot) {
		return armor[slot.method_5927()];
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		armor[slot.method_5927()] = stack;
	}

	/**
	 * Always empty here, unlike the game's main-hand stack.
	 */
	public class_1799 method_6047() {
		return class_1799.field_8037;
	}
}
