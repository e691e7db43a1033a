package dev.sellelix.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_4588;

/**
 * A VertexConsumer that records the model's vertices, in order, four to a quad: one {x, y, z, u, v}
 * each, for PaintScreen to rebuild as paintable faces.
 */
final class ModelCapture implements class_4588 {
	final List<float[]> verts = new ArrayList<>();
	private float[] last;

	@Override
	public class_4588 method_22912(float x, float y, float z) {
		// u and v start at 0 and are filled by the next texture call for this vertex.
		verts.add(last = new float[] {x, y, z, 0, 0});
		return this;
	}

	@Override
	public class_4588 method_1336(int red, int green, int blue, int alpha) {
		// Colour and the other attributes below are dropped; only position and u, v are kept.
		return this;
	}

	@Override
	public class_4588 method_22913(float u, float v) {
		// Texture coordinates go to the latest vertex; a call before any vertex fails because last
		// is still null.
		last[3] = u;
		last[4] = v;
		return this;
	}

	@Override
	public class_4588 method_60796(int u, int v) {
		return this;
	}

	@Override
	public class_4588 method_22921(int u, int v) {
		return this;
	}

	@Override
	public class_4588 method_22914(float x, float y, float z) {
		return this;
	}
}
