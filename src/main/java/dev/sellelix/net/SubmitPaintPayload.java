/*
 * Payload under sellelix:submit_paint carrying a UUID, a PaintData and a cancel flag. CODEC
 * encodes the three fields in declaration order, using PaintData.PACKET_CODEC for the paint, so
 * the writer and reader must keep that order.
 */
package dev.sellelix.net;

import dev.sellelix.PaintData;

import java.util.UUID;

import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SubmitPaintPayload(UUID id, PaintData data, boolean cancel)
		implements class_8710 {
	public static final class_8710.class_9154<SubmitPaintPayload> ID = new class_8710.class_9154<>(
			class_2960.method_60655("sellelix", "submit_paint"));
	public static final class_9139<class_9129, SubmitPaintPayload> CODEC =
			class_9139.method_56436(class_4844.field_48453, SubmitPaintPayload::id,
					PaintData.PACKET_CODEC, SubmitPaintPayload::data,
					class_9135.field_48547, SubmitPaintPayload::cancel, SubmitPaintPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
