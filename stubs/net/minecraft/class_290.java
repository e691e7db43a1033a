// Stand-in (stubs/) for Minecraft 1.21.1's VertexFormats.
package net.minecraft;

public final class class_290 {
	public static final class_293 field_1576 = new class_293("position_color");
}
