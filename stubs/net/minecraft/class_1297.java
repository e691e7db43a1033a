// Stand-in (stubs/) for Minecraft 1.21.1's Entity.
package net.minecraft;

public class class_1297 {
	public final class_1937 world;
	public float field_5982, field_6004;
	private float yaw, pitch;

	public class_1297(class_1937 world) {
		this.world = world;
	}

	public float getYaw() {
		return yaw;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public void method_36457(float pitch) {
		this.pitch = pitch;
	}

	/**
	 * Fixed here; the game's comes from the entity's dimensions.
	 */
	public float method_17682() {
		return 1.8f;
	}

	public class_2487 method_5647(class_2487 nbt) {
		return nbt;
	}

	public void method_5651(class_2487 nbt) {
	}
}
