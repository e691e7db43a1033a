// Stand-in (stubs/) for Minecraft 1.21.1's ComponentType and its Builder.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
	public final Codec<T> codec;
	public final class_9139<? super class_9129, T> packetCodec;

	private class_9331(Codec<T> codec, class_9139<? super class_9129, T> packetCodec) {
		this.codec = codec;
		this.packetCodec = packetCodec;
	}

	public static <T> class_9332<T> method_57873() {
		return new class_9332<>();
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_49658.method_10221(this));
	}

	public static final class class_9332<T> {
		private Codec<T> codec;
		private class_9139<? super class_9129, T> packetCodec;

		public class_9332<T> method_57881(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public class_9332<T> method_57882(class_9139<? super class_9129, T> packetCodec) {
			this.packetCodec = packetCodec;
			return this;
		}

		public class_9331<T> method_57880() {
			// A missing packet codec stays null here; the game builds one from the codec.
			return new class_9331<>(codec, packetCodec);
		}
	}
}
