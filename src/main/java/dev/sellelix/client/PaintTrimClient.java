package dev.sellelix.client;

import dev.sellelix.PaintTrimMod;
import dev.sellelix.net.OpenPaintPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_465;

/**
 * Client entry point. Adds the glow tooltip line and opens the paint screen when the
 * server sends {@link OpenPaintPayload}, closing any open container screen first.
 */
public class PaintTrimClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ItemTooltipCallback.EVENT.register((stack, ctx, type, lines) -> {
			int glow = PaintTrimMod.glowLevel(stack);
			if (glow > 0) {
				lines.add(class_2561.method_43469("tooltip.sellelix.glow", glow)
						.method_27692(class_124.field_1080));
			}
		});

		ClientPlayNetworking.registerGlobalReceiver(OpenPaintPayload.ID, (payload, context) -> {
			var mc = context.client();
			// Closing the container first tells the server the menu is shut before the new screen
			// replaces it.
			if (mc.field_1755 instanceof class_465) {
				mc.field_1724.method_7346();
			}
			// Payload id and stack go to the screen unchanged.
			mc.method_1507(new PaintScreen(payload.id(), payload.stack()));
		});
	}
}
