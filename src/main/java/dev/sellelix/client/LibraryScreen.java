/*
 * Shows the saved patterns from PatternLibrary as a scrollable grid of thumbnails, and lets the
 * user save the parent PaintScreen's current pixels, load a selected pattern back into it, or
 * delete one with two presses. entries, selected, deleteArmed and scrollRow are reset together by
 * reload(), which runs on construction, after a save and after a delete. cols, gridTop and
 * gridBottom are recomputed from the screen size in method_25426. Drawing and click handling both
 * derive cell positions from these fields with the same formula, so the two must change together.
 */
package dev.sellelix.client;

import dev.sellelix.PaintData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Grid of every saved pattern. Single-click selects, double-click loads. Save stores the
 * supplied name (empty = auto "pattern-<date>"). Scroll wheel scrolls the grid by rows.
 */
public class LibraryScreen extends class_437 {
	/**
	 * A thumbnail is the 64x32 pattern drawn at twice its size. A cell adds a 2-pixel frame on
	 * each side (132 wide) plus gaps, and its 86-pixel height leaves room under the frame for the
	 * name label drawn at y + 70.
	 */
	private static final int THUMB_W = 128, THUMB_H = 64, CELL_W = 136, CELL_H = 86;

	private final PaintScreen parent;
	private List<PatternLibrary.Entry> entries = new ArrayList<>();
	/**
	 * selected is an index into entries, with -1 meaning nothing is selected.
	 */
	private int selected = -1, scrollRow = 0, cols = 1;
	private int gridTop = 56, gridBottom = 200;
	/**
	 * The first Delete press only sets this flag and relabels the button, and the second press
	 * deletes. Any new selection or reload clears it.
	 */
	private boolean deleteArmed;
	private long lastClickTime;
	private int lastClickIndex = -1;
	private String status = "";
	private int statusColor = 0x55FF55;

	/**
	 * Kept apart from the text field because the field is rebuilt on every layout pass and is
	 * refilled from this value.
	 */
	private String nameText = "";
	private class_342 nameField;
	private class_4185 loadBtn, deleteBtn;

	public LibraryScreen(PaintScreen parent) {
		super(class_2561.method_43471("library.sellelix.title"));
		this.parent = parent;
		reload();
	}

	private void reload() {
		this.entries = PatternLibrary.list();
		this.selected = -1;
		this.deleteArmed = false;
		this.scrollRow = 0;
	}

	/**
	 * At least one row is always counted. Example: height 240 gives gridBottom 204, and (204 - 56)
	 * / 86 is 1 row.
	 */
	private int rowsVisible() { return Math.max(1, (gridBottom - gridTop) / CELL_H); }
	/**
	 * This is ceiling division, so 7 entries in 3 columns give 3 rows.
	 */
	private int totalRows() { return (entries.size() + cols - 1) / cols; }
	private int maxScroll() { return Math.max(0, totalRows() - rowsVisible()); }

	@Override
	protected void method_25426() {
		// A width of 430 gives (430 - 20) / 136 = 3 columns, and the result never drops below 1.
		cols = Math.max(1, (field_22789 - 20) / CELL_W);
		gridTop = 56;
		gridBottom = field_22790 - 36;
		// A resize can shrink maxScroll, so the old scroll position is clamped back into range.
		scrollRow = Math.min(scrollRow, maxScroll());

		nameField = new class_342(field_22793, 10, 28, 200, 18, class_2561.method_43473());
		nameField.method_1880(32);
		nameField.method_47404(class_2561.method_43471("library.sellelix.name"));
		nameField.method_1852(nameText);
		nameField.method_1863(t -> nameText = t);
		method_37063(nameField);
		method_37063(class_4185.method_46430(class_2561.method_43471("library.sellelix.save"), b -> saveCurrent())
				.method_46434(216, 27, 150, 20).method_46431());

		loadBtn = method_37063(class_4185.method_46430(class_2561.method_43471("library.sellelix.load"), b -> loadSelected())
				.method_46434(10, field_22790 - 28, 100, 20).method_46431());
		deleteBtn = method_37063(class_4185.method_46430(deleteText(), b -> deleteSelected())
				.method_46434(114, field_22790 - 28, 110, 20).method_46431());
		method_37063(class_4185.method_46430(class_2561.method_43471("library.sellelix.back"), b -> method_25419())
				.method_46434(field_22789 - 110, field_22790 - 28, 100, 20).method_46431());
	}

	private class_2561 deleteText() {
		return class_2561.method_43471(deleteArmed ? "library.sellelix.delete_confirm" : "library.sellelix.delete");
	}

	private void saveCurrent() {
		try {
			// The returned name can differ from nameText because it is sanitised, auto-dated when
			// empty, or given a -2, -3 suffix.
			String n = PatternLibrary.save(nameText, parent.currentPixels());
			nameText = "";
			nameField.method_1852("");
			reload();
			// reload() disarmed delete; the label follows it.
			deleteBtn.method_25355(deleteText());
			// Found by name, since a file dated later than now would sort ahead of the one just
			// written.
			selected = entries.stream().map(PatternLibrary.Entry::name).toList().indexOf(n);
			status = class_2561.method_43469("library.sellelix.saved", n).getString();
			statusColor = 0x55FF55;
		} catch (IOException e) {
			status = class_2561.method_43469("library.sellelix.error", e.getMessage()).getString();
			statusColor = 0xFF5555;
		}
	}

	private void loadSelected() {
		// With nothing selected, or a stale index, the press does nothing.
		if (selected < 0 || selected >= entries.size()) return;
		parent.applyPattern(entries.get(selected).data().pixels);
		field_22787.method_1507(parent);
	}

	private void deleteSelected() {
		if (selected < 0 || selected >= entries.size()) return;
		// The first press on a selection only arms the delete.
		if (!deleteArmed) {
			deleteArmed = true;
			deleteBtn.method_25355(deleteText());
			return;
		}
		PatternLibrary.delete(entries.get(selected));
		reload();
		deleteBtn.method_25355(deleteText());
	}

	@Override
	public void method_25419() { field_22787.method_1507(parent); }

	@Override
	public boolean method_25421() { return false; }

	@Override
	public void method_25420(class_332 ctx, int mx, int my, float delta) {
		ctx.method_25294(0, 0, field_22789, field_22790, 0xFF1B1B1B); // opaque backdrop
	}

	@Override
	public void method_25394(class_332 ctx, int mx, int my, float delta) {
		super.method_25394(ctx, mx, my, delta);
		// Load and Delete are enabled or disabled every frame from the current selection.
		loadBtn.field_22763 = selected >= 0;
		deleteBtn.field_22763 = selected >= 0;

		ctx.method_27535(field_22793, field_22785, 10, 10, 0xFFFFFF);
		if (!status.isEmpty()) ctx.method_27535(field_22793, class_2561.method_43470(status), 372, 33, statusColor);

		if (entries.isEmpty()) {
			ctx.method_27534(field_22793, class_2561.method_43471("library.sellelix.empty"), field_22789 / 2, gridTop + 30, 0xAAAAAA);
			return;
		}
		// Only the visible rows are drawn. For example, scrollRow 1 with 3 columns and 2 visible
		// rows covers indices 3 up to min(size, 9).
		int first = scrollRow * cols;
		int last = Math.min(entries.size(), (scrollRow + rowsVisible()) * cols);
		for (int i = first; i < last; i++) {
			int col = (i - first) % cols, row = (i - first) / cols;
			int x = 10 + col * CELL_W, y = gridTop + row * CELL_H;
			PatternLibrary.Entry e = entries.get(i);
			// This hit box matches the one used for clicks, so hover and selection line up.
			boolean hover = mx >= x && mx < x + THUMB_W + 4 && my >= y && my < y + THUMB_H + 4;
			ctx.method_25294(x, y, x + THUMB_W + 4, y + THUMB_H + 4,
					i == selected ? 0xFFFFFFFF : hover ? 0xFF999999 : 0xFF444444);
			ctx.method_25294(x + 1, y + 1, x + THUMB_W + 3, y + THUMB_H + 3, 0xFF202020); // thumbnail backdrop
			class_2960 tex = PaintTextures.get(e.data());
			ctx.method_25293(tex, x + 2, y + 2, THUMB_W, THUMB_H, 0.0F, 0.0F,
					PaintData.W, PaintData.H, PaintData.W, PaintData.H); // 2x upscale
			ctx.method_27535(field_22793, class_2561.method_43470(field_22793.method_27523(e.name(), THUMB_W)),
					x + 2, y + THUMB_H + 6, 0xDDDDDD);
		}
		if (maxScroll() > 0) {
			// Shown only when scrolling is possible. For example, scrollRow 0 with maxScroll 2
			// reads "1/3".
			String page = (scrollRow + 1) + "/" + (maxScroll() + 1);
			ctx.method_27535(field_22793, class_2561.method_43470(page), field_22789 - 40, 10, 0x888888);
		}
	}

	@Override
	public boolean method_25402(double mx, double my, int button) {
		// The widgets get the click first, so button presses never count as a cell click.
		if (super.method_25402(mx, my, button)) return true;
		if (button != 0) return false;
		int first = scrollRow * cols;
		int last = Math.min(entries.size(), (scrollRow + rowsVisible()) * cols);
		for (int i = first; i < last; i++) {
			int col = (i - first) % cols, row = (i - first) / cols;
			int x = 10 + col * CELL_W, y = gridTop + row * CELL_H;
			if (mx >= x && mx < x + THUMB_W + 4 && my >= y && my < y + THUMB_H + 4) {
				long now = class_156.method_658();
				// A double click is a second click on the same cell within 400 ms of the first.
				boolean dbl = i == lastClickIndex && now - lastClickTime < 400;
				lastClickIndex = i;
				lastClickTime = now;
				selected = i;
				deleteArmed = false;
				deleteBtn.method_25355(deleteText());
				if (dbl) loadSelected();
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean method_25401(double mx, double my, double h, double v) {
		// Each wheel event moves exactly one row whatever its size, and a positive v scrolls up.
		// The result is clamped to 0..maxScroll.
		scrollRow = Math.max(0, Math.min(maxScroll(), scrollRow - (int) Math.signum(v)));
		return true;
	}
}
