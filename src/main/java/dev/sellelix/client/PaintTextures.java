/*
 * Turns a PaintData into a texture registered with the client texture manager and returns its
 * identifier. A later request with the same key gets the cached identifier back. Names come from a
 * counter that only ever increases, so a new texture never reuses an older name. The cache is kept
 * in access order, and once it holds more than 128 entries it releases the least recently used
 * texture before dropping that entry.
 */
package dev.sellelix.client;

import dev.sellelix.PaintData;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2960;
import net.minecraft.class_310;

/** Registers PaintData as dynamic textures for GUI drawing, cached per pattern. */
public final class PaintTextures {
	private static int counter = 0;

	// Bounded cache so a long session over many pattern swaps can't grow unbounded.
	private static final Map<PaintData, class_2960> CACHE =
			new LinkedHashMap<>(16, 0.75f, true) {
				@Override
				protected boolean removeEldestEntry(Map.Entry<PaintData, class_2960> eldest) {
					// This runs after each put. Because of access order, the eldest entry is the
					// least recently used one.
					if (size() > 128) {
						class_310.method_1551().method_1531().method_4615(eldest.getValue());
						return true;
					}
					return false;
				}
			};

	public static class_2960 get(PaintData data) {
		class_2960 id = CACHE.get(data);
		if (id != null) return id;

		class_1011 img = new class_1011(PaintData.W, PaintData.H, false);
		for (int y = 0; y < PaintData.H; y++) {
			for (int x = 0; x < PaintData.W; x++) {
				int p = data.pixels[y * PaintData.W + x]; // ARGB
				// Swaps the red and blue bytes to match the image's layout. For example,
				// 0xFF112233 becomes 0xFF332211.
				int abgr = (p & 0xFF00FF00) | ((p >> 16) & 0xFF) | ((p & 0xFF) << 16);
				img.method_4305(x, y, abgr);
			}
		}

		id = class_2960.method_60655("sellelix", "dynamic/paint_" + counter++);
		class_310.method_1551().method_1531()
				.method_4616(id, new class_1043(img));
		// Caching after registration means an eviction triggered by this put only ever releases an
		// older texture.
		CACHE.put(data, id);
		return id;
	}
}
