// Stand-in (stubs/) for Minecraft 1.21.1's EntityModelLayers (the player's armour layers).
package net.minecraft;

public final class class_5602 {
	public static final class_5601 field_27579 = new class_5601(class_2960.method_60656("player"), "inner_armor");
	public static final class_5601 field_27580 = new class_5601(class_2960.method_60656("player"), "outer_armor");
}
