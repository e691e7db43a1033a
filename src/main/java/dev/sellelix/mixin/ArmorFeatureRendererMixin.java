/*
 * Draws armor trims with paint and glow. The head of renderArmor stores the stack for the entity
 * and slot being drawn in sellelix$stack, and both renderTrim hooks later read that field. The
 * light argument of renderTrim is raised first, so ordinary trims glow as well. For trims whose
 * pattern is PaintTrimMod.PATTERN_ID, the normal draw is cancelled and the model is drawn again
 * with the texture that PaintTextures.get returns for the stack's PaintData. The hooks depend on
 * renderArmor having run for the same slot first.
 */
package dev.sellelix.mixin;

import dev.sellelix.PaintData;
import dev.sellelix.PaintTrimMod;
import dev.sellelix.client.PaintTextures;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_572;
import net.minecraft.class_6880;
import net.minecraft.class_8053;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_970.class)
public abstract class ArmorFeatureRendererMixin {
	/**
	 * Minimum block light for each glow level, indexed by PaintTrimMod.glowLevel. Index 0 is never
	 * read because levels at or below zero return early, so only levels 1 to 5 fit this table.
	 */
	@Unique private static final int[] GLOW_LIGHT = {0, 7, 9, 11, 13, 15};
	@Unique private class_1799 sellelix$stack = class_1799.field_8037;

	@Inject(method = "renderArmor", at = @At("HEAD"))
	private void sellelix$captureStack(class_4587 matrices, class_4597 providers,
			class_1309 entity, class_1304 slot, int light, class_572<?> model,
			CallbackInfo ci) {
		sellelix$stack = entity.method_6118(slot);
	}

	// Raises the block-light part of the packed light value to the glow level's minimum.
	@Unique
	private int sellelix$glow(int light) {
		int level = PaintTrimMod.glowLevel(sellelix$stack);
		if (level <= 0) {
			return light;
		}
		int target = GLOW_LIGHT[level];
		// Example: light 0x00F00040 has block level 4. At glow level 3 the target is 11, so bits 4
		// to 7 are replaced and the result is 0x00F000B0, with the sky bits untouched. Light that
		// is already at or above the target is returned unchanged.
		int block = (light >> 4) & 0xF;
		if (block >= target) {
			return light;
		}
		return (light & ~0xF0) | (target << 4);
	}

	@ModifyVariable(method = "renderTrim", at = @At("HEAD"), argsOnly = true)
	private int sellelix$glowVanillaTrim(int light) {
		return sellelix$glow(light);
	}

	@Inject(method = "renderTrim", at = @At("HEAD"), cancellable = true)
	private void sellelix$renderPaint(class_6880<class_1741> material, class_4587 matrices,
			class_4597 providers, int light, class_8053 trim, class_572<?> model,
			boolean leggings, CallbackInfo ci) {
		if (!trim.method_48424().method_40226(PaintTrimMod.PATTERN_ID)) {
			return;
		}
		// Cancelled before the null check, so a painted trim without PAINT_DATA draws nothing at
		// all.
		ci.cancel();
		PaintData data = sellelix$stack.method_57824(PaintTrimMod.PAINT_DATA);
		if (data == null) {
			return;
		}
		class_2960 tex = PaintTextures.get(data);
		class_4588 vc = providers.getBuffer(
				class_1921.method_25448(tex));
		model.method_2828(matrices, vc, sellelix$glow(light), class_4608.field_21444, -1);
	}
}
