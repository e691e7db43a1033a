// Stand-in (stubs/) for Minecraft 1.21.1's EntityRenderDispatcher: a living entity is drawn by its armour
// feature renderer.
package net.minecraft;

public class class_898 {
	private final class_970 armor;
	private boolean renderShadows = true;

	public class_898(class_5599 models) {
		armor = new class_970(new class_572<>(models.method_32072(class_5602.field_27579)),
				new class_572<>(models.method_32072(class_5602.field_27580)));
	}

	public void method_3948(boolean renderShadows) {
		this.renderShadows = renderShadows;
	}

	/**
	 * Ignores yaw and tickDelta and draws no shadow, unlike the game.
	 */
	public <E extends class_1297> void method_3954(E entity, double x, double y, double z, float yaw, float tickDelta,
			class_4587 matrices, class_4597 vertexConsumers, int light) {
		matrices.method_22903();
		matrices.method_46416((float) x, (float) y, (float) z);
		if (entity instanceof class_1309 living) armor.render(matrices, vertexConsumers, light, living);
		matrices.method_22909();
	}
}
