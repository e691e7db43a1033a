// Stand-in (stubs/) for Minecraft 1.21.1's DataComponentTypes (the vanilla ones the game's code here reads).
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9334 {
	public static final class_9331<class_8053> field_49607 = register("trim", class_8053.field_41994, class_8053.field_49278);
	public static final class_9331<class_9282> DYED_COLOR = register("dyed_color", class_9282.CODEC, class_9282.PACKET_CODEC);

	private static <T> class_9331<T> register(String id, Codec<T> codec, class_9139<? super class_9129, T> packetCodec) {
		return class_2378.method_10230(class_7923.field_49658, class_2960.method_60656(id),
				class_9331.<T>method_57873().method_57881(codec).method_57882(packetCodec).method_57880());
	}
}
