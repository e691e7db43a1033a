/*
 * Checks glow on trimmed armour: crafting glow ink sacs onto it raises GLOW_LEVEL, the tooltip
 * shows the level, and a chestplate worn by an armour stand draws its paint and trim layers
 * brighter as the level rises. render records, per layer texture, the block light of every vertex
 * drawn.
 */
package dev.sellelix;

import static dev.sellelix.TestGame.trimmed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.sellelix.client.PaintTextures;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_9694;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GlowTest {
	@BeforeEach
	void reset() throws Exception {
		TestGame.reset();
	}

	/**
	 * The armour sits in the centre slot 4 and sacs fill slots 0, 2 and so on; with one or two
	 * sacs they never reach slot 4.
	 */
	static class_1799 craft(class_1799 armor, int sacs) {
		List<class_1799> grid = new ArrayList<>(Collections.nCopies(9, class_1799.field_8037));
		grid.set(4, armor);
		for (int i = 0; i < sacs; i++) grid.set(i * 2, new class_1799(class_1802.field_28410));
		return TestGame.server.craft(new class_9694(3, 3, grid));
	}

	static class_1799 glowing(String pattern, int level) {
		class_1799 stack = trimmed(class_1802.IRON_CHESTPLATE, pattern);
		stack.method_57379(PaintTrimMod.GLOW_LEVEL, level);
		return stack;
	}

	@Test
	void glowInkSacsRaiseTheGlowLevel() {
		// Level 2 plus two sacs gives 4, but level 4 plus two gives an empty result instead of a
		// level held at 4.
		assertEquals(4, craft(glowing("minecraft:coast", 2), 2).method_57824(PaintTrimMod.GLOW_LEVEL));
		assertTrue(craft(glowing("minecraft:coast", 4), 2).method_7960());

		// A piece with only the boolean GLOW set ends at level 2 after one sac, and the result no
		// longer carries GLOW.
		class_1799 legacy = trimmed(class_1802.IRON_CHESTPLATE, "minecraft:coast");
		legacy.method_57379(PaintTrimMod.GLOW, true);
		class_1799 result = craft(legacy, 1);
		assertEquals(2, result.method_57824(PaintTrimMod.GLOW_LEVEL));
		assertNull(result.method_57824(PaintTrimMod.GLOW));
	}

	@Test
	void tooltipShowsTheGlowLevel() {
		assertTrue(glowing("minecraft:coast", 3).getTooltip().stream().anyMatch(t -> t.getString().equals("Glow: 3")));
	}

	/** Block light of every vertex drawn, by the texture of its layer. */
	static Map<class_2960, Set<Integer>> render(class_1799 chestplate) {
		class_1531 stand = new class_1531(TestGame.client.field_1687, 0, 0, 0);
		stand.method_5673(class_1304.field_6174, chestplate);
		Map<class_2960, Set<Integer>> light = new HashMap<>();
		TestGame.client.method_1561().method_3954(stand, 0, 0, 0, 0, 1, new class_4587(), layer -> new class_4588() {
			// Layers that share a texture share one set, so the map has one entry per texture.
			final Set<Integer> blockLight = light.computeIfAbsent(layer.texture(), t -> new java.util.HashSet<>());

			public class_4588 method_22912(float x, float y, float z) {
				return this;
			}

			public class_4588 method_1336(int red, int green, int blue, int alpha) {
				return this;
			}

			public class_4588 method_22913(float u, float v) {
				return this;
			}

			public class_4588 method_60796(int u, int v) {
				return this;
			}

			public class_4588 method_22921(int u, int v) {
				// Shifting right by 4 turns the packed value into a level, for example 0xB0 into
				// 11.
				blockLight.add(u >> 4);
				return this;
			}

			public class_4588 method_22914(float x, float y, float z) {
				return this;
			}
		}, 0xF00000);
		return light;
	}

	@Test
	void wornArmourDrawsItsPaintAndGlow() {
		class_2960 iron = class_2960.method_60656("textures/models/armor/iron_layer_1.png");
		class_1799 painted = glowing("sellelix:paint", 3);
		// A blank painting adds no layer: only the iron armour layer is drawn, at block light 0.
		assertEquals(Map.of(iron, Set.of(0)), render(painted));

		int[] px = new int[PaintData.SIZE];
		px[26 * 64 + 24] = 0xFFB02E26;
		painted.method_57379(PaintTrimMod.PAINT_DATA, new PaintData(px));
		// One painted texel gives the painting its own PaintTextures texture, drawn at 11 for glow
		// 3, while the armour layer stays at 0.
		assertEquals(Map.of(iron, Set.of(0), PaintTextures.get(new PaintData(px)), Set.of(11)), render(painted));

		// A coast trim at glow 5 draws its trim texture at 15.
		assertEquals(Set.of(15), render(glowing("minecraft:coast", 5)).get(class_2960.method_60656("trims/models/armor/coast_iron")));
	}
}
