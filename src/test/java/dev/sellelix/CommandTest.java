/*
 * Runs /sellelix edit as the test player with a chosen stack in slot 0 of the main inventory: a
 * paint-trimmed piece makes it return 1, get a PENDING token and open the PaintScreen, while
 * anything else makes it return 0 with an explanation and leaves the stack and screen untouched.
 */
package dev.sellelix;

import static dev.sellelix.TestGame.player;
import static dev.sellelix.TestGame.trimmed;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.sellelix.client.PaintScreen;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandTest {
	@BeforeEach
	void reset() throws Exception {
		TestGame.reset();
	}

	private static int edit(class_1799 held) throws Exception {
		// The command finds the held piece in slot 0 here; reset has already emptied every other
		// slot.
		player.method_31548().field_7547.set(0, held);
		return TestGame.server.runCommand(player, "sellelix edit");
	}

	@Test
	void editOpensTheBenchForTheHeldPaintTrimmedPiece() throws Exception {
		class_1799 held = trimmed(class_1802.IRON_CHESTPLATE, "sellelix:paint");
		assertEquals(1, edit(held));
		assertNotNull(held.method_57824(PaintTrimMod.PENDING));
		assertInstanceOf(PaintScreen.class, TestGame.client.field_1755);
	}

	@Test
	void editExplainsWhyItCannot() throws Exception {
		// An empty stack, plain armour and armour with a non-paint trim must all get the same
		// message.
		for (class_1799 held : List.of(class_1799.field_8037, new class_1799(class_1802.IRON_CHESTPLATE),
				trimmed(class_1802.IRON_CHESTPLATE, "minecraft:coast"))) {
			player.messages.clear();
			assertEquals(0, edit(held));
			assertEquals("Hold a piece of armor with the paint trim in your main hand", player.messages.get(0).getString());
			assertNull(held.method_57824(PaintTrimMod.PENDING));
			assertNull(TestGame.client.field_1755);
		}
	}
}
