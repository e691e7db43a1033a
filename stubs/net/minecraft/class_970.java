// Stand-in (stubs/) for Minecraft 1.21.1's ArmorFeatureRenderer.
package net.minecraft;

import java.util.List;

public class class_970 {
	private final class_572<?> innerModel, outerModel;

	public class_970(class_572<?> innerModel, class_572<?> outerModel) {
		this.innerModel = innerModel;
		this.outerModel = outerModel;
	}

	public void render(class_4587 matrices, class_4597 vertexConsumers, int light, class_1309 entity) {
		for (class_1304 slot : List.of(class_1304.field_6174, class_1304.field_6172, class_1304.field_6166, class_1304.field_6169)) {
			method_4169(matrices, vertexConsumers, entity, slot, light, slot == class_1304.field_6172 ? innerModel : outerModel);
		}
	}

	/** The piece's layers, tinted when dyeable, then its trim. */
	private void method_4169(class_4587 matrices, class_4597 vertexConsumers, class_1309 entity, class_1304 slot, int light,
			class_572<?> model) {
		class_1799 stack = entity.method_6118(slot);
		if (!(stack.method_7909() instanceof class_1738 armor) || armor.method_7685() != slot) return;
		// The armour model takes no pose from the entity here, unlike the game.
		model.method_2805(false);
		switch (slot) {
			case field_6169 -> model.field_3398.field_3665 = model.field_3394.field_3665 = true;
			case field_6174 -> model.field_3391.field_3665 = model.field_3401.field_3665 = model.field_27433.field_3665 = true;
			case field_6172 -> model.field_3391.field_3665 = model.field_3392.field_3665 = model.field_3397.field_3665 = true;
			default -> model.field_3392.field_3665 = model.field_3397.field_3665 = true;
		}
		boolean inner = slot == class_1304.field_6172;
		for (class_1741.class_9196 layer : armor.method_7686().comp_349().comp_2302()) {
			int color = layer.method_56692() ? 0xFF000000 | class_9282.method_57470(stack, 0xFFA06540) : -1;
			model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_25448(layer.method_56693(inner))),
					light, class_4608.field_21444, color);
		}
		// No enchantment glint is drawn here, unlike the game.
		class_8053 trim = stack.method_57824(class_9334.field_49607);
		if (trim != null) method_48482(armor.method_7686(), matrices, vertexConsumers, light, trim, model, inner);
	}

	/** The trim's texture for its pattern and material, over the same model. */
	private void method_48482(class_6880<class_1741> material, class_4587 matrices, class_4597 vertexConsumers, int light,
			class_8053 trim, class_572<?> model, boolean leggings) {
		// Ignores the armour material, which the game uses to pick a trim material's override
		// name.
		class_2960 pattern = trim.method_48424().comp_349().assetId();
		class_2960 texture = class_2960.method_60655(pattern.namespace(), "trims/models/armor/" + pattern.path()
				+ (leggings ? "_leggings_" : "_") + trim.material().comp_349().assetName());
		model.method_2828(matrices, vertexConsumers.getBuffer(class_1921.method_25448(texture)), light, class_4608.field_21444, -1);
	}
}
