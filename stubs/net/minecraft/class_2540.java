// Stand-in (stubs/) for Minecraft 1.21.1's PacketByteBuf: a ByteBuf that delegates to its parent.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.PacketByteBufBase;

import java.nio.charset.StandardCharsets;

public class class_2540 extends PacketByteBufBase {
	public class_2540(ByteBuf parent) {
		super(parent);
	}

	public int readVarInt() {
		int value = 0, shift = 0;
		byte b;
		do {
			if (shift > 28) throw new IllegalArgumentException("VarInt too big");
			b = readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}

	public class_2540 writeVarInt(int value) {
		while ((value & ~0x7F) != 0) {
			writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		writeByte(value);
		return this;
	}

	public int[] method_10799(int maxSize) {
		int n = readVarInt();
		if (n > maxSize) throw new IllegalArgumentException("IntArray with size " + n + " is bigger than allowed " + maxSize);
		int[] out = new int[n];
		for (int i = 0; i < n; i++) out[i] = readVarInt();
		return out;
	}

	public class_2540 method_10806(int[] array) {
		writeVarInt(array.length);
		for (int v : array) writeVarInt(v);
		return this;
	}

	public String readString() {
		// No length limit is applied here, while the game's string read rejects strings over its
		// default maximum.
		byte[] b = new byte[readVarInt()];
		readBytes(b);
		return new String(b, StandardCharsets.UTF_8);
	}

	public class_2540 writeString(String s) {
		byte[] b = s.getBytes(StandardCharsets.UTF_8);
		writeVarInt(b.length);
		writeBytes(b);
		return this;
	}
}
