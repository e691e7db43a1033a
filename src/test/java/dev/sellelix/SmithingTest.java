/*
 * Checks the smithing table with the paint template: taking the output opens the PaintScreen on a
 * piece with the paint trim, a PENDING token and a REVERT record of the previous trim and the
 * material, and empties all three inputs; the output rules cover repaints, missing or wrong
 * additions and ordinary trims.
 */
package dev.sellelix;

import static dev.sellelix.TestGame.player;
import static dev.sellelix.TestGame.smith;
import static dev.sellelix.TestGame.trimmed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.sellelix.client.PaintScreen;

import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_4862;
import net.minecraft.class_7923;
import net.minecraft.class_9334;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SmithingTest {
	@BeforeEach
	void reset() throws Exception {
		TestGame.reset();
	}

	@Test
	void takingThePaintTrimOpensTheBenchOnAPendingPiece() {
		class_4862 table = smith(PaintTrimMod.TEMPLATE, new class_1799(class_1802.IRON_CHESTPLATE), class_1802.IRON_INGOT);
		// Slot 3 is the output; clicking it as the player takes the result, and that is what opens
		// the bench.
		table.click(3, player);

		assertInstanceOf(PaintScreen.class, TestGame.client.field_1755);
		class_1799 piece = TestGame.trimmedInInventory();
		assertTrue(piece.method_57824(class_9334.field_49607).method_48424().method_40226(PaintTrimMod.PATTERN_ID));
		assertNotNull(piece.method_57824(PaintTrimMod.PENDING));
		Revert revert = piece.method_57824(PaintTrimMod.REVERT);
		// The armour had no trim before, so prevTrim is empty; the material is kept as its
		// registry id.
		assertEquals(Optional.empty(), revert.prevTrim());
		assertEquals(class_7923.field_41178.method_10221(class_1802.IRON_INGOT), revert.material());
		for (int i = 0; i < 3; i++) assertTrue(table.method_7611(i).method_7677().method_7960());
	}

	@Test
	void outputRules() {
		class_1799 painted = trimmed(class_1802.IRON_CHESTPLATE, "sellelix:paint");
		class_1799 repaint = smith(PaintTrimMod.TEMPLATE, painted, class_1802.GOLD_INGOT).method_7611(3).method_7677();
		assertNotNull(repaint.method_57824(PaintTrimMod.PENDING));
		// A repaint records the existing paint trim as prevTrim, which a cancelled repaint puts
		// back.
		assertEquals(painted.method_57824(class_9334.field_49607), repaint.method_57824(PaintTrimMod.REVERT).prevTrim().orElseThrow());

		assertTrue(smith(PaintTrimMod.TEMPLATE, painted, null).method_7611(3).method_7677().method_7960());
		// Without an addition, or with a glow ink sac as the addition, there is no output.
		assertTrue(smith(PaintTrimMod.TEMPLATE, painted, class_1802.field_28410).method_7611(3).method_7677().method_7960());

		// An ordinary template still trims as usual and adds neither PENDING nor REVERT.
		class_1799 coast = smith(class_1802.COAST_ARMOR_TRIM_SMITHING_TEMPLATE, new class_1799(class_1802.IRON_HELMET),
				class_1802.IRON_INGOT).method_7611(3).method_7677();
		assertTrue(coast.method_57826(class_9334.field_49607));
		assertNull(coast.method_57824(PaintTrimMod.PENDING));
		assertNull(coast.method_57824(PaintTrimMod.REVERT));
	}
}
