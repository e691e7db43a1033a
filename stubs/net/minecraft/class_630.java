// Stand-in (stubs/) for Minecraft 1.21.1's ModelPart: a pivot, at most one box and named children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public final class class_630 {
	/** Corners of each box face: bit 4 max x, bit 2 max y (down), bit 1 max z (back); the front faces -z. */
	private static final int[][] FACES = {{1, 0, 2, 3}, {0, 4, 6, 2}, {4, 5, 7, 6}, {5, 1, 3, 7}, {1, 5, 4, 0}, {2, 6, 7, 3}};

	public boolean field_3665 = true;
	private final float pivotX, pivotY, pivotZ;
	/** Four corners a quad, each {x, y, z, u, v} in 1/16 block and texel units. */
	private final List<float[][]> quads = new ArrayList<>();
	private final Map<String, class_630> children;

	public class_630(Map<String, class_630> children) {
		this.children = children;
		pivotX = pivotY = pivotZ = 0;
	}

	/**
	 * One box at texture offset (u, v): origin, size, grown by {@code dilation} on every side (texture
	 * rectangles unchanged), mirrored in x, around a pivot.
	 */
	public class_630(int u, int v, float x, float y, float z, float dx, float dy, float dz, float dilation,
			boolean mirror, float pivotX, float pivotY, float pivotZ) {
		this.children = Map.of();
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.pivotZ = pivotZ;
		float x1 = x - dilation, x2 = x + dx + dilation;
		if (mirror) {
			float t = x1;
			x1 = x2;
			x2 = t;
		}
		float[][] corner = new float[8][];
		for (int i = 0; i < 8; i++) {
			corner[i] = new float[] {(i & 4) == 0 ? x1 : x2, (i & 2) == 0 ? y - dilation : y + dy + dilation,
					(i & 1) == 0 ? z - dilation : z + dz + dilation};
		}
		// right, front, left, back side by side below top and bottom: {u, v, width, height}
		float[][] rect = {{u, v + dz, dz, dy}, {u + dz, v + dz, dx, dy}, {u + dz + dx, v + dz, dz, dy},
				{u + 2 * dz + dx, v + dz, dx, dy}, {u + dz, v, dx, dz}, {u + dz + dx, v, dx, dz}};
		for (int f = 0; f < 6; f++) {
			float[][] quad = new float[4][];
			for (int k = 0; k < 4; k++) {
				float[] p = corner[FACES[f][k]];
				quad[k] = new float[] {p[0], p[1], p[2], rect[f][0] + (k == 1 || k == 2 ? rect[f][2] : 0),
						rect[f][1] + (k >= 2 ? rect[f][3] : 0)};
			}
			quads.add(quad);
		}
	}

	public class_630 getChild(String name) {
		// A missing name gives null here, where the game's part throws NoSuchElementException.
		return children.get(name);
	}

	/** Each face as one quad of a 64x32 texture, moved by the pivot and the matrix stack. */
	public void render(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
		if (!field_3665) return;
		// Only the pivot moves the part, with no pitch, yaw, roll or part scale as the game's part
		// applies.
		matrices.method_22903();
		matrices.method_46416(pivotX / 16f, pivotY / 16f, pivotZ / 16f);
		Matrix4f m = matrices.method_23760().method_23761();
		for (float[][] quad : quads) {
			Vector3f[] p = new Vector3f[4];
			for (int k = 0; k < 4; k++) p[k] = m.transformPosition(quad[k][0] / 16f, quad[k][1] / 16f, quad[k][2] / 16f, new Vector3f());
			Vector3f n = new Vector3f(p[1]).sub(p[0]).cross(new Vector3f(p[3]).sub(p[0])).normalize();
			for (int k = 0; k < 4; k++) {
				vertices.method_23919(p[k].x, p[k].y, p[k].z, color, quad[k][3] / 64f, quad[k][4] / 32f, overlay, light, n.x, n.y, n.z);
			}
		}
		for (class_630 child : children.values()) child.render(matrices, vertices, light, overlay, color);
		matrices.method_22909();
	}
}
