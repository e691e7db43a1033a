// Stand-in (stubs/) for Minecraft 1.21.1's ArmorStandEntity.
package net.minecraft;

public class class_1531 extends class_1309 {
	private boolean noBasePlate, showArms;

	/**
	 * x, y and z are ignored; the game's constructor sets the position.
	 */
	public class_1531(class_1937 world, double x, double y, double z) {
		super(world);
	}

	@Override
	public float method_17682() {
		return 1.975f;
	}

	@Override
	public class_2487 method_5647(class_2487 nbt) {
		nbt.method_10556("NoBasePlate", noBasePlate);
		nbt.method_10556("ShowArms", showArms);
		return nbt;
	}

	@Override
	public void method_5651(class_2487 nbt) {
		noBasePlate = nbt.getBoolean("NoBasePlate");
		showArms = nbt.getBoolean("ShowArms");
	}
}
