package dev.sellelix.client;

import dev.sellelix.PaintData;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1011;

/**
 * Named pattern library stored as 64x32 PNGs in <i>&lt;config&gt;</i>/sellelix/library/.
 */
public final class PatternLibrary {
	/** Library is newest-first; cap how many entries the screen loads/decodes at once. */
	private static final int MAX_ENTRIES = 300;

	public record Entry(String name, Path path, PaintData data) {}

	public static Path dir() throws IOException {
		Path d = FabricLoader.getInstance().getConfigDir().resolve("sellelix").resolve("library");
		Files.createDirectories(d);
		return d;
	}

	/** NativeImage stores ABGR; our pixel buffers are ARGB. The swap is its own inverse. */
	private static int swapRB(int p) {
		return (p & 0xFF00FF00) | ((p >> 16) & 0xFF) | ((p & 0xFF) << 16);
	}

	/** Up to MAX_ENTRIES valid 64x32 PNGs, newest first. Unreadable or wrong-sized files are skipped. */
	public static List<Entry> list() {
		List<Entry> out = new ArrayList<>();
		// A missing or unreadable directory yields an empty list, not an error.
		try (Stream<Path> files = Files.list(dir())) {
			List<Path> pngs = files
					.filter(p -> p.getFileName().toString().toLowerCase().endsWith(".png"))
					.sorted(Comparator.comparingLong((Path p) -> p.toFile().lastModified()).reversed())
					.limit(MAX_ENTRIES)
					.toList();
			for (Path f : pngs) {
				try (InputStream in = Files.newInputStream(f);
				     class_1011 img = class_1011.method_4309(in)) {
					// Only exact 64x32 images load, because the pixel buffer layout assumes that
					// size.
					if (img.method_4307() != PaintData.W || img.method_4323() != PaintData.H) continue;
					int[] px = new int[PaintData.SIZE];
					for (int y = 0; y < PaintData.H; y++)
						for (int x = 0; x < PaintData.W; x++)
							px[y * PaintData.W + x] = swapRB(img.method_4315(x, y));
					String n = f.getFileName().toString();
					// Strips the four-character ".png" suffix, which the filter guarantees is
					// present in some letter case.
					out.add(new Entry(n.substring(0, n.length() - 4), f, new PaintData(px)));
				} catch (Exception ignored) {
					// unreadable file: leave it out of the grid
				}
			}
		} catch (IOException ignored) {
		}
		return out;
	}

	/**
	 * Saves the pattern under the given name ("" = auto-dated). Returns the final name,
	 * deduplicated with -2, -3, ... suffixes if it already exists.
	 */
	public static String save(String raw, int[] pixels) throws IOException {
		// Letters, digits, space, underscore and hyphen are kept; anything else, including path
		// separators, becomes '_'.
		String name = raw == null ? "" : raw.trim().replaceAll("[^\\p{L}\\p{N} _-]", "_");
		// Truncated to 32 characters, matching the name field's limit, then trimmed again because
		// the cut may end on a space.
		if (name.length() > 32) name = name.substring(0, 32);
		name = name.trim();
		if (name.isEmpty()) name = "pattern-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date());
		Path dir = dir();
		String finalName = name;
		int n = 2;
		while (Files.exists(dir.resolve(finalName + ".png"))) finalName = name + "-" + n++;
		try (class_1011 img = new class_1011(PaintData.W, PaintData.H, false)) {
			for (int y = 0; y < PaintData.H; y++)
				for (int x = 0; x < PaintData.W; x++)
					img.method_4305(x, y, swapRB(pixels[y * PaintData.W + x]));
			img.method_4314(dir.resolve(finalName + ".png"));
		}
		return finalName;
	}

	/**
	 * Failures are ignored; the next reload() shows whether the file is gone.
	 */
	public static void delete(Entry e) {
		try {
			Files.deleteIfExists(e.path());
		} catch (IOException ignored) {
		}
	}
}
