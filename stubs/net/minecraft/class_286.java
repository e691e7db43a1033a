// Stand-in (stubs/) for Minecraft 1.21.1's BufferRenderer: drawing is the renderer's job; nothing is drawn.
package net.minecraft;

public final class class_286 {
	public static void method_43433(class_9801 buffer) {
	}
}
