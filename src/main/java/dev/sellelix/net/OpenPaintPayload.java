/*
 * Payload sent from server to client under sellelix:open_paint, carrying a pending UUID and a
 * stack. CODEC writes the id and then the stack, and reads them back in the same order into the
 * constructor.
 */
package dev.sellelix.net;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4844;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record OpenPaintPayload(UUID id, class_1799 stack) implements class_8710 {
	public static final class_8710.class_9154<OpenPaintPayload> ID = new class_8710.class_9154<>(
			class_2960.method_60655("sellelix", "open_paint"));
	public static final class_9139<class_9129, OpenPaintPayload> CODEC = class_9139.method_56435(
			class_4844.field_48453, OpenPaintPayload::id, class_1799.field_48349, OpenPaintPayload::stack,
			OpenPaintPayload::new);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
