// Stand-in (stubs/) for Minecraft 1.21.1's BipedEntityModel (with Model.render and EntityModel.child).
package net.minecraft;

import java.util.List;
import java.util.Map;

public class class_572<T extends class_1309> {
	public final class_630 field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397;
	public boolean field_3448;

	public class_572(class_630 root) {
		field_3398 = root.getChild("head");
		field_3394 = root.getChild("hat");
		field_3391 = root.getChild("body");
		field_3401 = root.getChild("right_arm");
		field_27433 = root.getChild("left_arm");
		field_3392 = root.getChild("right_leg");
		field_3397 = root.getChild("left_leg");
	}

	private List<class_630> parts() {
		return List.of(field_3398, field_3394, field_3391, field_3401, field_27433, field_3392, field_3397);
	}

	public void method_2805(boolean visible) {
		for (class_630 part : parts()) part.field_3665 = visible;
	}

	/** Every part; a child is drawn at half size, standing on the same ground. */
	public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, int color) {
		matrices.method_22903();
		// Here every part shrinks to half for a child; the game's biped model scales the head to
		// three quarters.
		if (field_3448) {
			matrices.method_46416(0, 0.75f, 0);
			matrices.method_22905(0.5f, 0.5f, 0.5f);
		}
		for (class_630 part : parts()) part.render(matrices, vertices, light, overlay, color);
		matrices.method_22909();
	}

	/** The armour layers' part tree, grown by {@code dilation}: the game's biped geometry. */
	public static class_630 biped(float d) {
		return new class_630(Map.of(
				"head", new class_630(0, 0, -4, -8, -4, 8, 8, 8, d, false, 0, 0, 0),
				"hat", new class_630(32, 0, -4, -8, -4, 8, 8, 8, d + 0.5f, false, 0, 0, 0),
				"body", new class_630(16, 16, -4, 0, -2, 8, 12, 4, d, false, 0, 0, 0),
				"right_arm", new class_630(40, 16, -3, -2, -2, 4, 12, 4, d, false, -5, 2, 0),
				"left_arm", new class_630(40, 16, -1, -2, -2, 4, 12, 4, d, true, 5, 2, 0),
				"right_leg", new class_630(0, 16, -2, 0, -2, 4, 12, 4, d - 0.1f, false, -1.9f, 12, 0),
				"left_leg", new class_630(0, 16, -2, 0, -2, 4, 12, 4, d - 0.1f, true, 1.9f, 12, 0)));
	}
}
