/*
 * Checks that starting the game registers the mod's content under its namespace: the template
 * item, five component types, the glow recipe serializer, a receiver on each side for the paint
 * payloads, and the template's entry in the Ingredients group.
 */
package dev.sellelix;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.sellelix.net.OpenPaintPayload;
import dev.sellelix.net.SubmitPaintPayload;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest {
	@Test
	void startRegistersTheModsContent() throws Exception {
		TestGame.reset();
		assertSame(PaintTrimMod.TEMPLATE, class_7923.field_41178.method_10223(id("paint_armor_trim_smithing_template")));
		for (String type : List.of("paint_data", "pending", "revert", "glow_level", "glow")) {
			assertNotNull(class_7923.field_49658.method_10223(id(type)), type);
		}
		assertSame(PaintTrimMod.GLOW_RECIPE, class_7923.field_41189.method_10223(id("glow_trim")));
		// Receivers are keyed by payload id: SubmitPaintPayload on the server side,
		// OpenPaintPayload on the client side.
		assertTrue(ServerPlayNetworking.RECEIVERS.containsKey(SubmitPaintPayload.ID.id()));
		assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(OpenPaintPayload.ID.id()));
		assertTrue(class_7706.field_41062.getDisplayStacks().stream().anyMatch(s -> s.method_31574(PaintTrimMod.TEMPLATE)));
	}

	private static class_2960 id(String path) {
		return class_2960.method_60655(PaintTrimMod.MOD_ID, path);
	}
}
