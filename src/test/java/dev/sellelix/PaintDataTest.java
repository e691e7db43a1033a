/*
 * Checks PaintData's packet codec, which reads pixels as pairs of run length and colour: a round
 * trip gives equal data and leaves no bytes unread, and on decode a short run list is filled out
 * with 0 while an overlong one is cut.
 */
package dev.sellelix;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Arrays;

import net.minecraft.class_2540;

import org.junit.jupiter.api.Test;

class PaintDataTest {
	@Test
	void packetCodecCarriesColourRuns() {
		int[] px = new int[PaintData.SIZE];
		Arrays.fill(px, 64, 400, 0xFF3AB3DA);
		px[400] = 0xFFF9801D;
		Arrays.fill(px, 2000, PaintData.SIZE, 0x80FFFFFF);
		ByteBuf buf = Unpooled.buffer();
		PaintData.PACKET_CODEC.encode(buf, new PaintData(px));
		assertEquals(new PaintData(px), PaintData.PACKET_CODEC.decode(buf));
		assertEquals(0, buf.readableBytes());
	}

	@Test
	void shortRunListsArePaddedAndLongRunsCut() {
		int[] padded = decode(3, 7);
		int[] expected = new int[PaintData.SIZE];
		Arrays.fill(expected, 0, 3, 7);
		assertArrayEquals(expected, padded);

		Arrays.fill(expected, 9);
		// The first run of SIZE + 10 already covers every pixel, so it is cut to SIZE and the run
		// of 4 after it is dropped.
		assertArrayEquals(expected, decode(PaintData.SIZE + 10, 9, 4, 1));
	}

	private static int[] decode(int... runs) {
		ByteBuf buf = Unpooled.buffer();
		new class_2540(buf).method_10806(runs);
		return PaintData.PACKET_CODEC.decode(buf).pixels;
	}
}
