// Stand-in (stubs/) for Minecraft 1.21.1's VertexConsumer: the same abstract/default split.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface class_4588 {
	class_4588 method_22912(float x, float y, float z);

	class_4588 method_1336(int red, int green, int blue, int alpha);

	class_4588 method_22913(float u, float v);

	class_4588 method_60796(int u, int v);

	class_4588 method_22921(int u, int v);

	class_4588 method_22914(float x, float y, float z);

	default class_4588 method_39415(int argb) {
		return method_1336(argb >> 16 & 0xFF, argb >> 8 & 0xFF, argb & 0xFF, argb >>> 24);
	}

	default class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
		Vector3f v = matrix.transformPosition(x, y, z, new Vector3f());
		return method_22912(v.x, v.y, v.z);
	}

	default void method_23919(float x, float y, float z, int color, float u, float v, int overlay, int light,
			float normalX, float normalY, float normalZ) {
		method_22912(x, y, z);
		method_39415(color);
		method_22913(u, v);
		method_60796(overlay & 0xFFFF, overlay >> 16 & 0xFFFF);
		method_22921(light & 0xFFFF, light >> 16 & 0xFFFF);
		method_22914(normalX, normalY, normalZ);
	}
}
