// Stand-in (stubs/) for Minecraft 1.21.1's DyedColorComponent.
package net.minecraft;

import com.mojang.serialization.Codec;

public record class_9282(int rgb, boolean showInTooltip) {
	public static final Codec<class_9282> CODEC = new Codec<>() {};
	public static final class_9139<class_9129, class_9282> PACKET_CODEC = class_9139.method_56435(
			class_9135.field_48550, class_9282::rgb, class_9135.field_48547, class_9282::showInTooltip, class_9282::new);

	public static int method_57470(class_1799 stack, int defaultColor) {
		class_9282 dyed = stack.method_57824(class_9334.DYED_COLOR);
		return dyed != null ? 0xFF000000 | dyed.rgb : defaultColor;
	}
}
