// Stand-in (stubs/) for Minecraft 1.21.1's RegistryByteBuf: a PacketByteBuf that carries the registries.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_9129 extends class_2540 {
	public final class_7225.class_7874 registries;

	public class_9129(ByteBuf parent, class_7225.class_7874 registries) {
		super(parent);
		this.registries = registries;
	}
}
