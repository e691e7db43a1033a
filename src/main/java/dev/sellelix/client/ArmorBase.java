package dev.sellelix.client;

import dev.sellelix.PaintData;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Optional;

import net.minecraft.class_1011;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3298;
import net.minecraft.class_3300;
import net.minecraft.class_9282;

/**
 * Builds the 64x32 base texture for an armor piece from its equipment layer textures,
 * scaled to 64x32, tinted and stacked in layer order.
 */
public final class ArmorBase {
	/**
	 * Returns 64*32 ARGB pixels, row-major; a non-armor stack yields plain grey, as the final
	 * fallback does.
	 */
	public static int[] compose(class_1799 stack, boolean inner) {
		int[] out = new int[PaintData.SIZE];
		// A non-armor stack has no layers to stack, so it takes the grey fill at once.
		if (!(stack.method_7909() instanceof class_1738 armor)) { Arrays.fill(out, 0xFF444444); return out; }
		class_3300 rm = class_310.method_1551().method_1478();

		for (class_1741.class_9196 layer : armor.method_7686().comp_349().comp_2302()) {
			// Dyeable layers take the stack colour (default leather brown); others stay untinted.
			int tint = layer.method_56692()
					? 0xFF000000 | class_9282.method_57470(stack, 0xFFA06540)
					: 0xFFFFFFFF;
			Optional<class_3298> res = rm.method_14486(layer.method_56693(inner));
			if (res.isEmpty()) continue;
			try (InputStream in = res.get().method_14482();
			     class_1011 img = class_1011.method_4309(in)) {
				for (int y = 0; y < PaintData.H; y++) {
					for (int x = 0; x < PaintData.W; x++) {
						// Nearest-neighbour sampling maps any source size onto 64x32; for a 128x64
						// texture, x=10 reads source column 20.
						int px = img.method_4315(x * img.method_4307() / PaintData.W, y * img.method_4323() / PaintData.H);
						// The image getter returns ABGR, so red sits in the low byte and blue in
						// bits 16-23.
						int a = px >>> 24, b = (px >> 16) & 0xFF, g = (px >> 8) & 0xFF, r = px & 0xFF;
						// Pixels below alpha 0x1A (about 10%) are dropped so faint fringe pixels
						// don't muddy lower layers.
						if (a < 0x1A) continue;
						// Multiplicative tint; with a white tint each channel is unchanged, e.g.
						// 200*255/255 = 200.
						r = r * ((tint >> 16) & 0xFF) / 255;
						g = g * ((tint >> 8) & 0xFF) / 255;
						b = b * (tint & 0xFF) / 255;
						out[y * PaintData.W + x] = over(out[y * PaintData.W + x], a, r, g, b);
					}
				}
			} catch (Exception ignored) {
				// layer texture missing/corrupt: skip it
			}
		}

		boolean any = false;
		// An opaque pixel from any layer counts; only when every layer was missing or fully clear
		// is the grey fill used.
		for (int px : out) if ((px >>> 24) != 0) { any = true; break; }
		if (!any) Arrays.fill(out, 0xFF444444); // plain grey, anything beats empty
		return out;
	}

	/** Blends an ARGB colour with alpha {@code a} over {@code dst}; the result is always opaque. */
	private static int over(int dst, int a, int r, int g, int b) {
		if (a == 0) return dst;
		// An empty destination or a fully opaque source takes the source colour outright, which
		// skips the float blend.
		if (dst >>> 24 == 0 || a >= 0xFF) return 0xFF000000 | (r << 16) | (g << 8) | b;
		// Linear blend, for example a=128 over dr=0 with r=255 gives about 128.
		float t = a / 255f;
		int dr = (dst >> 16) & 0xFF, dg = (dst >> 8) & 0xFF, db = dst & 0xFF;
		return 0xFF000000 | ((int)(dr + (r - dr) * t) << 16)
				| ((int)(dg + (g - dg) * t) << 8) | (int)(db + (b - db) * t);
	}
}
