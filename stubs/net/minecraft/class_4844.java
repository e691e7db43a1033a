// Stand-in (stubs/) for Minecraft 1.21.1's Uuids.
package net.minecraft;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

public final class class_4844 {
	public static final Codec<UUID> field_40825 = new Codec<>() {};
	public static final class_9139<ByteBuf, UUID> field_48453 = new class_9139<>() {
		public UUID decode(ByteBuf buf) {
			return new UUID(buf.readLong(), buf.readLong());
		}

		public void encode(ByteBuf buf, UUID id) {
			buf.writeLong(id.getMostSignificantBits());
			buf.writeLong(id.getLeastSignificantBits());
		}
	};
}
