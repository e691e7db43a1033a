/*
 * Checks how the server handles a SubmitPaintPayload for a pending piece: save stores the painting
 * and clears the pending state, cancel undoes the smithing and returns template and material, and
 * tokens, the cursor-first search and the painting's length decide what is touched. Each test
 * asserts right after ClientPlayNetworking.send returns, so the server has handled the payload by
 * then.
 */
package dev.sellelix.client;

import static dev.sellelix.TestGame.click;
import static dev.sellelix.TestGame.count;
import static dev.sellelix.TestGame.player;
import static dev.sellelix.TestGame.smith;
import static dev.sellelix.TestGame.trimmed;
import static dev.sellelix.TestGame.trimmedInInventory;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.sellelix.PaintData;
import dev.sellelix.PaintTrimMod;
import dev.sellelix.TestGame;
import dev.sellelix.net.SubmitPaintPayload;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SubmitTest {
	@BeforeEach
	void reset() throws Exception {
		TestGame.reset();
	}

	/** Smiths the piece with the paint template and an iron ingot; the bench opens on it. */
	static PaintScreen smithAndOpen(class_1799 base) {
		smith(PaintTrimMod.TEMPLATE, base, class_1802.IRON_INGOT).click(3, player);
		PaintScreen bench = (PaintScreen) TestGame.client.field_1755;
		// Drawn once, as openBench also does on the command path.
		TestGame.render(bench, 0, 0);
		return bench;
	}

	@Test
	void saveStoresThePaintingOnTheServersStack() {
		PaintScreen bench = smithAndOpen(new class_1799(class_1802.IRON_CHESTPLATE));
		click(bench, 317, 191);
		int[] painted = bench.currentPixels();
		// (20, 340) is the bench's save point; cancel sits at (97, 340), as the next test uses.
		click(bench, 20, 340);

		class_1799 piece = trimmedInInventory();
		assertEquals(new PaintData(painted), piece.method_57824(PaintTrimMod.PAINT_DATA));
		// Rules out a pass where both sides are blank.
		assertFalse(new PaintData(painted).equals(PaintData.blank()));
		assertNull(piece.method_57824(PaintTrimMod.PENDING));
		assertNull(piece.method_57824(PaintTrimMod.REVERT));
		assertNull(TestGame.client.field_1755);
	}

	@Test
	void cancelTakesTheTrimOffAndGivesTemplateAndMaterialBack() {
		click(smithAndOpen(new class_1799(class_1802.IRON_CHESTPLATE)), 97, 340);

		class_1799 piece = player.method_31548().field_7547.stream().filter(s -> s.method_31574(class_1802.IRON_CHESTPLATE)).findFirst().orElseThrow();
		assertFalse(piece.method_57826(class_9334.field_49607));
		assertNull(piece.method_57824(PaintTrimMod.PENDING));
		assertEquals(1, count(PaintTrimMod.TEMPLATE));
		assertEquals(1, count(class_1802.IRON_INGOT));
		assertNull(TestGame.client.field_1755);
	}

	@Test
	void submitRules() {
		// Esc cancels a repaint: the paint trim stays, template and material come back once
		class_1799 painted = trimmed(class_1802.IRON_CHESTPLATE, "sellelix:paint");
		// Key 256 is Escape in GLFW.
		smithAndOpen(painted).method_25404(256, 0, 0);
		class_1799 piece = trimmedInInventory();
		// The old paint trim is still on the piece, so cancelling a repaint restores prevTrim
		// rather than removing the trim.
		assertEquals(painted.method_57824(class_9334.field_49607), piece.method_57824(class_9334.field_49607));
		assertEquals(1, count(PaintTrimMod.TEMPLATE));

		// a second cancel, or one whose token is unknown, gives nothing
		UUID token = UUID.randomUUID();
		piece.method_57379(PaintTrimMod.PENDING, token);
		send(token, true);
		send(token, true);
		send(UUID.randomUUID(), true);
		// Counts stay at the one template and one ingot from the Esc cancel, so none of the three
		// sends gave items.
		assertEquals(1, count(PaintTrimMod.TEMPLATE));
		assertEquals(1, count(class_1802.IRON_INGOT));

		// the cursor is searched before the inventory
		class_1799 onCursor = piece.method_7972();
		onCursor.method_57379(PaintTrimMod.PENDING, token);
		piece.method_57379(PaintTrimMod.PENDING, token);
		player.field_7512.setCursorStack(onCursor);
		send(token, false);
		assertTrue(onCursor.method_57826(PaintTrimMod.PAINT_DATA));
		// Both stacks hold the token; only the cursor's gets the painting.
		assertFalse(piece.method_57826(PaintTrimMod.PAINT_DATA));

		// a painting of the wrong length is not stored
		ClientPlayNetworking.send(new SubmitPaintPayload(token, new PaintData(new int[10]), false));
		// The piece still has its token, so the ten-pixel painting was refused without using it
		// up.
		assertEquals(token, piece.method_57824(PaintTrimMod.PENDING));
	}

	private static void send(UUID token, boolean cancel) {
		int[] px = new int[PaintData.SIZE];
		// One painted texel so the submitted painting differs from blank.
		px[0] = 0xFF123456;
		ClientPlayNetworking.send(new SubmitPaintPayload(token, new PaintData(px), cancel));
	}
}
