// Stand-in (stubs/) for Minecraft 1.21.1's BufferBuilder: keeps its vertices as {x, y, z, r, g, b, a, u, v}.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_287 implements class_4588 {
	public final List<float[]> vertices = new ArrayList<>();
	private float[] current;

	public class_4588 method_22912(float x, float y, float z) {
		vertices.add(current = new float[] {x, y, z, 0, 0, 0, 0, 0, 0});
		return this;
	}

	public class_4588 method_1336(int red, int green, int blue, int alpha) {
		current[3] = red;
		current[4] = green;
		current[5] = blue;
		current[6] = alpha;
		return this;
	}

	public class_4588 method_22913(float u, float v) {
		current[7] = u;
		current[8] = v;
		return this;
	}

	/**
	 * Overlay, light and normal are dropped; Minecraft's builder stores them.
	 */
	public class_4588 method_60796(int u, int v) {
		return this;
	}

	public class_4588 method_22921(int u, int v) {
		return this;
	}

	public class_4588 method_22914(float x, float y, float z) {
		return this;
	}

	/** The built buffer, or null when no vertex was added. */
	public class_9801 method_60794() {
		return vertices.isEmpty() ? null : new class_9801(vertices);
	}
}
