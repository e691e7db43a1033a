// Stand-in (stubs/) for Minecraft 1.21.1's GameRenderer: shaders are named, not compiled.
package net.minecraft;

public final class class_757 {
	public static String method_34540() {
		return "position_color";
	}
}
