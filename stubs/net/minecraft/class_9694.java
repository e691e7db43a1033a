// Stand-in (stubs/) for Minecraft 1.21.1's CraftingRecipeInput: the grid's stacks, row by row.
package net.minecraft;

import java.util.List;

public record class_9694(int width, int height, List<class_1799> stacks) {
	public List<class_1799> method_59989() {
		return stacks;
	}
}
