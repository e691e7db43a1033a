// Stand-in (stubs/) for Minecraft 1.21.1's SmithingTemplateItem.
package net.minecraft;

import java.util.List;

public class class_8052 extends class_1792 {
	private final class_2561 appliesTo, ingredients, title;

	public class_8052(class_2561 appliesTo, class_2561 ingredients, class_2561 title, class_2561 baseSlotDescription,
			class_2561 additionsSlotDescription, List<class_2960> emptyBaseSlotTextures,
			List<class_2960> emptyAdditionsSlotTextures, class_7696... requiredFeatures) {
		this.appliesTo = appliesTo;
		this.ingredients = ingredients;
		this.title = title;
	}

	@Override
	public void appendTooltip(class_1799 stack, List<class_2561> lines) {
		// Bare lines; the game adds a blank line and headings.
		lines.add(title);
		lines.add(appliesTo);
		lines.add(ingredients);
	}
}
