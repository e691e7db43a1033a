/*
 * Drives the pattern library opened from the paint bench: saving under a name, loading by double
 * click, deleting with a confirming click, and the naming and listing rules of PatternLibrary.
 * Before each test the game is reset, which empties the library folder, and the bench gets one dab
 * of paint at the canvas centre, so saved patterns are not blank.
 */
package dev.sellelix.client;

import static dev.sellelix.TestGame.click;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.sellelix.TestGame;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1011;
import net.minecraft.class_1802;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LibraryTest {
	// the library's layout at 640x360
	static final int SAVE = 230, BUTTONS_Y = 340, LOAD = 20, DELETE = 130, BACK = 540, CELL_X = 50, CELL_Y = 90;

	final Path dir = FabricLoader.getInstance().getConfigDir().resolve("sellelix/library");
	PaintScreen bench;

	@BeforeEach
	void open() throws Exception {
		TestGame.reset();
		bench = TestGame.openBench(TestGame.trimmed(class_1802.IRON_CHESTPLATE, "sellelix:paint"));
		click(bench, 317, 191);
	}

	LibraryScreen library() {
		// This point on the bench opens the library as the client's current screen.
		click(bench, 20, 218);
		return (LibraryScreen) TestGame.client.field_1755;
	}

	static void saveAs(LibraryScreen library, String name) {
		click(library, 20, 35);
		for (char c : name.toCharArray()) library.charTyped(c, 0);
		click(library, SAVE, 35);
	}

	@Test
	void savingTwiceUnderOneNameNumbersTheSecond() {
		LibraryScreen library = library();
		saveAs(library, "stripes");
		saveAs(library, "stripes");
		assertTrue(Files.exists(dir.resolve("stripes.png")));
		// A taken name gets -2 appended instead of replacing the first file.
		assertTrue(Files.exists(dir.resolve("stripes-2.png")));
	}

	@Test
	void doubleClickLoadsThePatternAsOneUndoableStep() {
		int[] saved = bench.currentPixels();
		saveAs(library(), "first");
		click(TestGame.client.field_1755, BACK, BUTTONS_Y);
		// A second dab elsewhere makes the canvas differ from the saved pattern.
		click(bench, 277, 151);
		int[] changed = bench.currentPixels();

		LibraryScreen library = library();
		click(library, CELL_X, CELL_Y);
		// Two clicks on the same cell load the pattern and return to the bench.
		click(library, CELL_X, CELL_Y);
		assertSame(bench, TestGame.client.field_1755);
		assertArrayEquals(saved, bench.currentPixels());
		// This is the bench's undo point: one undo brings back the canvas from before the load, so
		// loading is a single step.
		click(bench, 20, 195);
		assertArrayEquals(changed, bench.currentPixels());
	}

	@Test
	void deleteNeedsASecondClick() {
		LibraryScreen library = library();
		saveAs(library, "doomed");
		click(library, CELL_X, CELL_Y);
		// The first click only arms delete, so the file is still there after it.
		click(library, DELETE, BUTTONS_Y);
		assertTrue(Files.exists(dir.resolve("doomed.png")));
		click(library, DELETE, BUTTONS_Y);
		assertFalse(Files.exists(dir.resolve("doomed.png")));
	}

	@Test
	void savingSelectsTheSavedPatternAndDisarmsDelete() throws Exception {
		int[] painted = bench.currentPixels();
		PatternLibrary.save("copied", new int[64 * 32]);
		// a pattern copied in from a machine whose clock runs ahead
		Files.setLastModifiedTime(dir.resolve("copied.png"), FileTime.fromMillis(System.currentTimeMillis() + 3_600_000));
		LibraryScreen library = library();
		click(library, CELL_X, CELL_Y);
		click(library, DELETE, BUTTONS_Y);
		saveAs(library, "mine");
		// Child 3 is the delete button; its plain label shows that saving disarmed it.
		assertEquals("Delete", library.children().get(3).getMessage().getString());
		TestGame.render(library, 0, 0);
		// Load gives the painted pixels, not the all-zero copied pattern, so the save moved the
		// selection to mine.
		click(library, LOAD, BUTTONS_Y);
		assertArrayEquals(painted, bench.currentPixels());
	}

	@Test
	void namesAndFilesRules() throws Exception {
		int[] px = bench.currentPixels();
		assertEquals("a_b_c", PatternLibrary.save("a/b:c", px));
		assertTrue(PatternLibrary.save("", px).matches("pattern-\\d{8}-\\d{6}"));
		try (class_1011 odd = new class_1011(32, 32, false)) {
			odd.method_4314(dir.resolve("odd.png"));
		}
		// Only the two saves are listed; the 32 by 32 image is left out.
		assertEquals(2, PatternLibrary.list().size());
		assertTrue(PatternLibrary.list().stream().noneMatch(e -> e.name().equals("odd")));
	}
}
