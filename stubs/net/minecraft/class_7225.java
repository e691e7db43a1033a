// Stand-in (stubs/) for Minecraft 1.21.1's RegistryWrapper.
package net.minecraft;

public interface class_7225 {
	/** Stand-in for WrapperLookup: the world's dynamic registries, here trim patterns and trim materials. */
	final class class_7874 {
		public final class_2378<class_8056> patterns = new class_2378<>(null);
		public final class_2378<class_8054> materials = new class_2378<>(null);
	}
}
