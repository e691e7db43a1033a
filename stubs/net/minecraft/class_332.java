// Stand-in (stubs/) for Minecraft 1.21.1's DrawContext: its matrices and vertex consumers are real, the
// flat GUI drawing does nothing.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_332 {
	private final class_4587 matrices = new class_4587();
	public final Map<class_1921, class_287> buffers = new LinkedHashMap<>();

	public class_4587 method_51448() {
		return matrices;
	}

	public class_4597 method_51450() {
		return layer -> buffers.computeIfAbsent(layer, l -> new class_287());
	}

	/**
	 * Nothing is flushed here, so the buffers keep every vertex written across draws.
	 */
	public void method_51452() {
	}

	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_49601(int x, int y, int width, int height, int color) {
	}

	public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int x, int y, int color) {
	}

	public void method_25293(class_2960 texture, int x, int y, int width, int height, float u, float v,
			int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
	}

	public void method_44379(int x1, int y1, int x2, int y2) {
	}

	public void method_44380() {
	}
}
