// Stand-in (stubs/) for Minecraft 1.21.1's Identifier.
package net.minecraft;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

public record class_2960(String namespace, String path) {
	public static final Codec<class_2960> field_25139 = new Codec<>() {};
	public static final class_9139<ByteBuf, class_2960> field_48267 = new class_9139<>() {
		public class_2960 decode(ByteBuf buf) {
			return parse(new class_2540(buf).readString());
		}

		public void encode(ByteBuf buf, class_2960 id) {
			new class_2540(buf).writeString(id.toString());
		}
	};

	public static class_2960 method_60655(String namespace, String path) {
		return new class_2960(namespace, path);
	}

	public static class_2960 method_60656(String path) {
		return new class_2960("minecraft", path);
	}

	/** "namespace:path"; without a namespace, minecraft's. */
	public static class_2960 parse(String id) {
		// No character check is made here, while the game's identifier parsing throws for invalid
		// namespaces or paths.
		int i = id.indexOf(':');
		return i < 0 ? method_60656(id) : method_60655(id.substring(0, i), id.substring(i + 1));
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
