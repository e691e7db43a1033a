/*
 * Hooks the return of the trim recipe's craft method. It tags every result whose trim pattern is
 * PaintTrimMod.PATTERN_ID with a new PENDING UUID and a Revert record. If the recipe's own result
 * is empty, it can replace it with a one-count copy of the base, which lets an already painted
 * base be painted again.
 */
package dev.sellelix.mixin;

import dev.sellelix.PaintTrimMod;
import dev.sellelix.Revert;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8053;
import net.minecraft.class_8055;
import net.minecraft.class_8062;
import net.minecraft.class_9334;
import net.minecraft.class_9697;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_8062.class)
public class SmithingTrimRecipeMixin {
	@Inject(
			method = "craft("
					+ "Lnet/minecraft/recipe/input/SmithingRecipeInput;"
					+ "Lnet/minecraft/registry/RegistryWrapper$WrapperLookup;)"
					+ "Lnet/minecraft/item/ItemStack;",
			at = @At("RETURN"), cancellable = true)
	private void sellelix$markPending(class_9697 input,
			class_7225.class_7874 lookup, CallbackInfoReturnable<class_1799> cir) {
		class_1799 result = cir.getReturnValue();
		if (result.method_7960()) {
			class_1799 base = input.comp_2678();
			class_8053 baseTrim = base.method_57824(class_9334.field_49607);
			// The fallback applies only when all three checks hold: the template matches
			// PaintTrimMod.TEMPLATE, the base's current trim uses PATTERN_ID, and
			// class_8055.method_48440 finds something for the addition. Otherwise the empty result
			// stands and nothing is tagged.
			if (input.comp_2677().method_31574(PaintTrimMod.TEMPLATE) && baseTrim != null
					&& baseTrim.method_48424().method_40226(PaintTrimMod.PATTERN_ID)
					&& !class_8055.method_48440(lookup,
							input.comp_2679()).isEmpty()) {
				result = base.method_46651(1);
				cir.setReturnValue(result);
			} else {
				return;
			}
		}
		class_8053 trim = result.method_57824(class_9334.field_49607);
		if (trim != null && trim.method_48424().method_40226(PaintTrimMod.PATTERN_ID)) {
			// A fresh UUID is made on every craft call. SmithingScreenHandlerMixin reads it after
			// updateResult.
			result.method_57379(PaintTrimMod.PENDING, UUID.randomUUID());
			// The Revert stores the base's prior trim (empty if it had none) and the registry id
			// of the addition item.
			result.method_57379(PaintTrimMod.REVERT, new Revert(
					Optional.ofNullable(input.comp_2678().method_57824(class_9334.field_49607)),
					class_7923.field_41178.method_10221(input.comp_2679().method_7909())));
		}
	}
}
