/*
 * Drives the paint bench with clicks at fixed points of its 640x360 layout and checks the pixels
 * it reports: palette colour, brush size and shape, eraser, clear, undo, picker, Ctrl+Z over a
 * drag, and the base sprite ArmorBase builds from armour. Pixels form a 64-wide grid, so index i
 * is column i % 64, row i / 64.
 */
package dev.sellelix.client;

import static dev.sellelix.TestGame.click;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import dev.sellelix.TestGame;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9282;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class PaintBenchTest {
	// the bench's layout at 640x360
	static final int CX = 317, CY = 191, ERASER = 20, PICKER = 97, TOOLS_Y = 170, UNDO = 20, CLEAR = 97, EDIT_Y = 195;

	class_1799 piece;
	PaintScreen bench;

	@BeforeEach
	void open() throws Exception {
		TestGame.reset();
		piece = TestGame.trimmed(class_1802.IRON_CHESTPLATE, "sellelix:paint");
		bench = TestGame.openBench(piece);
	}

	static List<Integer> painted(int[] px) {
		return IntStream.range(0, px.length).filter(i -> px[i] != 0).boxed().toList();
	}

	void palette(int i) {
		// Palette cells are 18 apart in rows of 8 from (18, 32); entry 14, for example, is column
		// 6 of row 1 at (126, 50).
		click(bench, 18 + i % 8 * 18, 32 + i / 8 * 18);
	}

	/** Paints at the point and returns the texels that changed. */
	List<Integer> stroke(double x, double y) {
		int[] before = bench.currentPixels();
		click(bench, x, y);
		int[] after = bench.currentPixels();
		// Only indexes whose value differs count, so painting over the same colour reports
		// nothing.
		return IntStream.range(0, after.length).filter(i -> after[i] != before[i]).boxed().toList();
	}

	@Test
	void paintsTheClickedPaletteColourOnTheModel() {
		palette(3);
		List<Integer> texels = stroke(CX, CY);
		assertFalse(texels.isEmpty());
		int[] px = bench.currentPixels();
		for (int i : texels) {
			assertEquals(0xFF3AB3DA, px[i]);
			// The default brush keeps every pair of changed texels within a Manhattan distance of
			// 2.
			for (int j : texels) assertTrue(Math.abs(i % 64 - j % 64) + Math.abs(i / 64 - j / 64) <= 2);
		}
	}

	@Test
	void brushesAreRoundAndSkipHolesOfTheSprite() {
		int[] base = ArmorBase.compose(piece, false);
		click(bench, 12, 148); // brush 1
		// Probes the model in 5-pixel steps for a point whose one-texel dab lands within 4 texels
		// of a transparent sprite texel, undoing each probe so the canvas stays blank.
		for (int y = 40; y < 345; y += 5) {
			for (int x = 175; x < 460; x += 5) {
				List<Integer> one = stroke(x, y);
				click(bench, UNDO, EDIT_Y);
				assertTrue(one.size() <= 1);
				if (one.isEmpty()) continue;
				int cx = one.get(0) % 64, cy = one.get(0) / 64;
				boolean holeNear = IntStream.range(0, base.length).anyMatch(i -> base[i] >>> 24 == 0 && Math.hypot(i % 64 - cx, i / 64 - cy) <= 4);
				if (!holeNear) continue;
				click(bench, 158, 148); // brush 8
				stroke(x, y);
				int[] px = bench.currentPixels();
				for (int i = 0; i < px.length; i++) {
					// Brush 8 must fill exactly the texels within radius 4 of the probe, minus
					// those where the sprite's alpha is 0.
					boolean inBrush = Math.hypot(i % 64 - cx, i / 64 - cy) <= 4.001 && base[i] >>> 24 != 0;
					assertEquals(inBrush, px[i] != 0, "texel " + i % 64 + "," + i / 64);
				}
				return;
			}
		}
		fail("no texel next to a hole under the pointer");
	}

	@Test
	void eraserAndClearCanBeUndone() {
		List<Integer> texels = stroke(CX, CY);
		int[] once = bench.currentPixels();
		click(bench, ERASER, TOOLS_Y);
		// The eraser clears exactly the texels the brush painted.
		assertEquals(texels, stroke(CX, CY));
		assertTrue(painted(bench.currentPixels()).isEmpty());
		click(bench, ERASER, TOOLS_Y);
		click(bench, UNDO, EDIT_Y);
		assertArrayEquals(once, bench.currentPixels());
		click(bench, CLEAR, EDIT_Y);
		assertTrue(painted(bench.currentPixels()).isEmpty());
		click(bench, UNDO, EDIT_Y);
		assertArrayEquals(once, bench.currentPixels());
	}

	@Test
	void pickerTakesOneColourOnce() {
		palette(14);
		stroke(CX, CY);
		palette(0);
		click(bench, PICKER, TOOLS_Y);
		// The picker's first click takes the colour under it and paints nothing; the next stroke
		// paints palette 14's colour, so the picker acts once and then paints again.
		assertTrue(stroke(CX, CY).isEmpty());
		assertColour(0xFFB02E26, stroke(CX, CY + 40));

		// Alt+click on unpainted armour takes the sprite's colour
		TestGame.client.heldKeys.add(GLFW.GLFW_KEY_LEFT_ALT);
		assertTrue(stroke(CX - 40, CY).isEmpty());
		TestGame.client.heldKeys.clear();
		assertColour(0xFFC8C8C8, stroke(CX - 40, CY - 40));
	}

	void assertColour(int argb, List<Integer> texels) {
		assertFalse(texels.isEmpty());
		int[] px = bench.currentPixels();
		for (int i : texels) assertEquals(argb, px[i]);
	}

	@Test
	void ctrlZUndoesAWholeDragStroke() {
		stroke(CX, CY);
		int[] first = bench.currentPixels();
		bench.method_25402(CX - 40, CY - 40, 0);
		// Eight drag events of 10 pixels each carry the stroke diagonally to (CX + 40, CY + 40).
		for (int i = 1; i <= 8; i++) bench.method_25403(CX - 40 + i * 10, CY - 40 + i * 10, 0, 10, 10);
		bench.method_25406(CX + 40, CY + 40, 0);
		assertTrue(painted(bench.currentPixels()).size() > painted(first).size() + 10);
		TestGame.client.heldKeys.add(GLFW.GLFW_KEY_LEFT_CONTROL);
		// One Ctrl+Z removes every texel of the press, drag and release, back to the state after
		// the first stroke.
		bench.method_25404(GLFW.GLFW_KEY_Z, 0, 0);
		assertArrayEquals(first, bench.currentPixels());
	}

	@Test
	void armorBaseTintsDyeableLayersAndFallsBackToGrey() {
		class_1799 leather = new class_1799(class_1802.LEATHER_CHESTPLATE);
		// A dyed leather piece tints its dyeable layer with the dye at full alpha: 0x3366CC gives
		// 0xFF3366CC at the chest front texel (24, 26).
		leather.method_57379(class_9334.DYED_COLOR, new class_9282(0x3366CC, true));
		int bodyFront = 26 * 64 + 24;
		assertEquals(0xFF3366CC, ArmorBase.compose(leather, false)[bodyFront]);
		assertEquals(0xFFA06540, ArmorBase.compose(new class_1799(class_1802.LEATHER_CHESTPLATE), false)[bodyFront]);
		assertEquals(0, ArmorBase.compose(leather, false)[0]);
		int[] grey = new int[64 * 32];
		Arrays.fill(grey, 0xFF444444);
		// Diamond armour gets the grey fallback on every texel.
		assertArrayEquals(grey, ArmorBase.compose(new class_1799(class_1802.DIAMOND_CHESTPLATE), false));
	}
}
