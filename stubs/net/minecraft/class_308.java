// Stand-in (stubs/) for Minecraft 1.21.1's DiffuseLighting: no renderer, so nothing to light.
package net.minecraft;

public final class class_308 {
	public static void method_24211() {
	}
}
