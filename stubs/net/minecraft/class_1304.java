// Stand-in (stubs/) for Minecraft 1.21.1's EquipmentSlot (the armour slots).
package net.minecraft;

public enum class_1304 {
	field_6166, field_6172, field_6174, field_6169;

	/** FEET 0, LEGS 1, CHEST 2, HEAD 3: the index into PlayerInventory.armor. */
	public int method_5927() {
		return ordinal();
	}
}
