// Stand-in (stubs/) for Minecraft 1.21.1's ArmorTrimMaterials.
package net.minecraft;

import java.util.Optional;

public final class class_8055 {
	/** The trim material whose ingredient is the stack's item. */
	public static Optional<class_6880<class_8054>> method_48440(class_7225.class_7874 lookup, class_1799 stack) {
		return lookup.materials.streamEntries().stream()
				.filter(e -> stack.method_31574(e.comp_349().ingredient())).findFirst();
	}
}
