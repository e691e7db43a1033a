// Host glue for the stand-in PacketByteBuf (stubs/): netty's WrappedByteBuf, which hands every call to
// the wrapped buffer as the game's PacketByteBuf does, is package-private; this opens it.
package io.netty.buffer;

public class PacketByteBufBase extends WrappedByteBuf {
	public PacketByteBufBase(ByteBuf buf) {
		super(buf);
	}
}
