// Stand-in (stubs/) for Minecraft 1.21.1's PacketCodecs.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

public final class class_9135 {
	public static final class_9139<ByteBuf, Boolean> field_48547 = new class_9139<>() {
		public Boolean decode(ByteBuf buf) {
			return buf.readBoolean();
		}

		public void encode(ByteBuf buf, Boolean value) {
			buf.writeBoolean(value);
		}
	};

	public static final class_9139<ByteBuf, Integer> field_48550 = new class_9139<>() {
		public Integer decode(ByteBuf buf) {
			return new class_2540(buf).readVarInt();
		}

		public void encode(ByteBuf buf, Integer value) {
			new class_2540(buf).writeVarInt(value);
		}
	};

	public static <B extends ByteBuf, V> class_9139<B, Optional<V>> method_56382(class_9139<B, V> codec) {
		return new class_9139<>() {
			public Optional<V> decode(B buf) {
				return buf.readBoolean() ? Optional.of(codec.decode(buf)) : Optional.empty();
			}

			public void encode(B buf, Optional<V> value) {
				buf.writeBoolean(value.isPresent());
				value.ifPresent(v -> codec.encode(buf, v));
			}
		};
	}
}
