// Stand-in (stubs/) for Minecraft 1.21.1's PlayerEntity: its inventory, which holds its armour and hands,
// and the open screen handler.
package net.minecraft;

public class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	public final class_1703 playerScreenHandler = new class_1703(0);
	public class_1703 field_7512 = playerScreenHandler;

	public class_1657(class_1937 world) {
		super(world);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	@Override
	public class_1799 method_6118(class_1304 slot) {
		return inventory.field_7548.get(slot.method_5927());
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		inventory.field_7548.set(slot.method_5927(), stack);
	}

	@Override
	public class_1799 method_6047() {
		return inventory.field_7547.get(inventory.field_7545);
	}

	public void method_7346() {
		field_7512.onClosed(this);
		field_7512 = playerScreenHandler;
	}
}
