// Stand-in (stubs/) for Blaze3D's RenderSystem: there is no GPU, so render state changes do nothing.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

public final class RenderSystem {
	public static void clear(int mask, boolean checkError) {
	}

	public static void setShader(Supplier<?> shader) {
	}

	public static void disableCull() {
	}

	public static void enableCull() {
	}

	public static void enableDepthTest() {
	}

	public static void depthFunc(int func) {
	}

	public static void depthMask(boolean mask) {
	}
}
