// Stand-in (stubs/) for Minecraft 1.21.1's Util.
package net.minecraft;

public final class class_156 {
	public static long method_658() {
		return System.nanoTime() / 1_000_000L;
	}
}
