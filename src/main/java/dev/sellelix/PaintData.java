/*
 * Holds a painting's pixels, with a hash taken once in the constructor and used by equals and
 * hashCode. Both the persistent codec and the network codec store the pixels as run-length pairs
 * from rleEncode and read them back through rleDecode, which always yields exactly SIZE pixels.
 */
package dev.sellelix;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.Arrays;
import java.util.stream.IntStream;

import net.minecraft.class_2540;
import net.minecraft.class_9139;

/**
 * A 64x32 painting as a flat int array.
 * Run-length encoded for both the codec and the packet codec.
 */
public final class PaintData {

	public static final int W = 64;
	public static final int H = 32;
	public static final int SIZE = W * H;

	public final int[] pixels;

	private final int hash;

	public PaintData(int[] pixels) {
		this.pixels = pixels;
		this.hash = Arrays.hashCode(pixels);
	}

	public static PaintData blank() {
		return new PaintData(new int[SIZE]);
	}

	@Override
	public boolean equals(Object o) {
		// Comparing the cached hashes first rejects most unequal paintings before the full array
		// comparison.
		return o instanceof PaintData p && (p.hash == hash && Arrays.equals(p.pixels, pixels));
	}

	@Override
	public int hashCode() {
		return hash;
	}

	// alternating {count, colour}
	static int[] rleEncode(int[] px) {
		IntStream.Builder b = IntStream.builder();
		// Example: {7,7,7,0} encodes as {3,7,1,0}; an empty array gives an empty result.
		for (int i = 0; i < px.length;) {
			int c = px[i];
			int j = i + 1;
			while (j < px.length && px[j] == c) j++;
			b.add(j - i).add(c);
			i = j;
		}
		return b.build().toArray();
	}

	static int[] rleDecode(int[] rle) {
		int[] px = new int[SIZE];
		int pos = 0;
		// Runs past SIZE are cut off, a trailing unpaired count is ignored and unfilled pixels
		// stay 0, so any input yields a SIZE-length array.
		for (int i = 0; i + 1 < rle.length && pos < SIZE; i += 2) {
			int n = rle[i], c = rle[i + 1];
			for (int k = 0; k < n && pos < SIZE; k++) px[pos++] = c;
		}
		return px;
	}

	public static final Codec<PaintData> CODEC =
			Codec.INT_STREAM.xmap(s -> new PaintData(rleDecode(s.toArray())),
					d -> IntStream.of(rleEncode(d.pixels)));

	public static final class_9139<ByteBuf, PaintData> PACKET_CODEC = new class_9139<>() {
		@Override
		public PaintData decode(ByteBuf buf) {
			class_2540 in = new class_2540(buf);
			// The read limit of SIZE*2+8 ints covers the worst case of SIZE one-pixel runs, which
			// is SIZE pairs.
			return new PaintData(rleDecode(in.method_10799(SIZE * 2 + 8)));
		}

		@Override
		public void encode(ByteBuf buf, PaintData d) {
			new class_2540(buf).method_10806(rleEncode(d.pixels));
		}
	};
}
