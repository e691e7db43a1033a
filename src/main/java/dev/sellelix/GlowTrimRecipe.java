/*
 * Decides whether a crafting grid holds one trimmed armour piece plus one or more glow ink sacs,
 * and if so builds the glowing copy. find scans the grid once for both matches and craft, so they
 * apply the same rules, and the overrides just forward to them.
 */
package dev.sellelix;

import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9334;
import net.minecraft.class_9694;

/**
 * Trimmed armour + glow ink sac(s) -> copy of the armour with its glow level
 * raised by the number of sacs, capped at MAX_GLOW.
 */
public class GlowTrimRecipe extends class_1852 {

	public GlowTrimRecipe(class_7710 category) {
		super(category);
	}

	/** single trimmed armour piece + at least one sac, total glow within MAX_GLOW; anything else -> null */
	private static Match find(class_9694 input) {
		class_1799 armor = null;
		int sacs = 0;
		// Any non-empty stack that is neither a sac nor the first trimmed armour rejects the whole
		// grid, so a second armour piece or any other item means no match.
		for (class_1799 s : input.method_59989()) {
			if (s.method_7960()) continue;
			if (s.method_31574(class_1802.field_28410)) sacs++;
			else if (armor == null && s.method_7909() instanceof class_1738
					&& s.method_57826(class_9334.field_49607)) armor = s;
			else return null;
		}
		if (armor == null || sacs < 1) return null;
		// The cap rejects rather than clamps: level 3 plus 3 sacs gives 6, above 5, so the recipe
		// does not match at all.
		if (PaintTrimMod.glowLevel(armor) + sacs > PaintTrimMod.MAX_GLOW) return null;
		return new Match(armor, sacs);
	}

	private record Match(class_1799 armor, int sacs) {}

	public boolean matches(class_9694 input, class_1937 world) {
		return find(input) != null;
	}

	public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
		Match m = find(input);
		if (m == null) return class_1799.field_8037;
		class_1799 result = m.armor().method_46651(1);
		// Dropping the legacy flag avoids counting it twice, since the new level already includes
		// it: legacy glow (1) plus 2 sacs stores 3.
		result.method_57381(PaintTrimMod.GLOW);
		result.method_57379(PaintTrimMod.GLOW_LEVEL, PaintTrimMod.glowLevel(m.armor()) + m.sacs());
		return result;
	}

	@Override
	public boolean method_8113(int width, int height) {
		// Two cells is the least that holds one armour piece and one sac.
		return width * height >= 2;
	}

	@Override
	public class_1865<GlowTrimRecipe> method_8119() {
		return PaintTrimMod.GLOW_RECIPE;
	}

	@Override
	public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
		return craft(input, lookup);
	}

	@Override
	public boolean method_8115(class_9694 input, class_1937 world) {
		return matches(input, world);
	}
}
