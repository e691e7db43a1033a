/*
 * After each updateResult, remembers the PENDING UUID found on the stack in slot 3, together with
 * a copy of that stack taken via method_7972. When the output is taken, both are sent as an
 * OpenPaintPayload to the taking player.
 */
package dev.sellelix.mixin;

import dev.sellelix.PaintTrimMod;
import dev.sellelix.net.OpenPaintPayload;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_4862;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4862.class)
public abstract class SmithingScreenHandlerMixin {
	@Unique private UUID sellelix$lastId;
	@Unique private class_1799 sellelix$lastStack = class_1799.field_8037;

	@Inject(method = "updateResult", at = @At("TAIL"))
	private void sellelix$track(CallbackInfo ci) {
		class_1799 out = ((class_1703) (Object) this).method_7611(3).method_7677();
		sellelix$lastId = out.method_7960() ? null : out.method_57824(PaintTrimMod.PENDING);
		// sellelix$lastStack is reset whenever no id is found, so it never holds a stack without a
		// matching id.
		sellelix$lastStack = sellelix$lastId == null ? class_1799.field_8037 : out.method_7972();
	}

	@Inject(method = "onTakeOutput", at = @At("HEAD"))
	private void sellelix$open(class_1657 player, class_1799 stack, CallbackInfo ci) {
		// Only class_3222 players receive the payload. The id is not cleared here, so it stays
		// until the next updateResult.
		if (sellelix$lastId != null && player instanceof class_3222 sp) {
			ServerPlayNetworking.send(sp, new OpenPaintPayload(sellelix$lastId, sellelix$lastStack));
		}
	}
}
