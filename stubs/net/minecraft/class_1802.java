// Stand-in (stubs/) for Minecraft 1.21.1's Items: the few vanilla items that the game's side needs here,
// with the minecraft:trimmable_armor and minecraft:trim_materials tags.
package net.minecraft;

import java.util.List;
import java.util.Set;

public final class class_1802 {
	public static final class_1792 field_8162 = register("air", new class_1792());
	public static final class_1792 field_28410 = register("glow_ink_sac", new class_1792());
	public static final class_1792 IRON_INGOT = register("iron_ingot", new class_1792());
	public static final class_1792 GOLD_INGOT = register("gold_ingot", new class_1792());
	public static final class_1792 DIAMOND = register("diamond", new class_1792());
	public static final class_1792 COAST_ARMOR_TRIM_SMITHING_TEMPLATE = register("coast_armor_trim_smithing_template", new class_1792());
	/**
	 * These material holders are built directly, while the game takes its armor materials from a
	 * registry.
	 */
	private static final class_6880<class_1741> IRON = material("iron", false), DIAMOND_MATERIAL = material("diamond", false),
			LEATHER = new class_6880<>(class_2960.method_60656("leather"), new class_1741(List.of(layer("leather", "", true), layer("leather", "_overlay", false))));
	public static final class_1738 IRON_HELMET = register("iron_helmet", new class_1738(IRON, class_1304.field_6169));
	public static final class_1738 IRON_CHESTPLATE = register("iron_chestplate", new class_1738(IRON, class_1304.field_6174));
	public static final class_1738 IRON_LEGGINGS = register("iron_leggings", new class_1738(IRON, class_1304.field_6172));
	public static final class_1738 IRON_BOOTS = register("iron_boots", new class_1738(IRON, class_1304.field_6166));
	public static final class_1738 LEATHER_CHESTPLATE = register("leather_chestplate", new class_1738(LEATHER, class_1304.field_6174));
	public static final class_1738 DIAMOND_CHESTPLATE = register("diamond_chestplate", new class_1738(DIAMOND_MATERIAL, class_1304.field_6174));

	static {
		// The tags are filled by hand with a few members here, while the game loads them from data
		// and they hold more items.
		class_7923.field_41178.tags.put(class_2960.method_60656("trimmable_armor"),
				Set.of(IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, LEATHER_CHESTPLATE, DIAMOND_CHESTPLATE));
		class_7923.field_41178.tags.put(class_2960.method_60656("trim_materials"), Set.of(IRON_INGOT, GOLD_INGOT, DIAMOND));
	}

	private static <T extends class_1792> T register(String id, T item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60656(id), item);
	}

	private static class_1741.class_9196 layer(String asset, String suffix, boolean dyeable) {
		return new class_1741.class_9196(class_2960.method_60656(asset), suffix, dyeable);
	}

	private static class_6880<class_1741> material(String name, boolean dyeable) {
		return new class_6880<>(class_2960.method_60656(name), new class_1741(List.of(layer(name, "", dyeable))));
	}
}
