// Stand-in (stubs/) for Minecraft 1.21.1's CraftingRecipeCategory.
package net.minecraft;

public enum class_7710 {
	BUILDING, REDSTONE, EQUIPMENT, MISC
}
