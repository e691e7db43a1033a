// Stand-in (stubs/) for Minecraft 1.21.1's Registries (the static ones that the mod registers into).
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_1792> field_41178 = new class_2378<>(class_2960.method_60656("air"));
	public static final class_2378<class_1865<?>> field_41189 = new class_2378<>(null);
	public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(null);
}
