/*
 * Starts the game through GameStart and prints what the mod added, read back from the game: the
 * template's id and whether the Ingredients group lists it, each component type and recipe
 * serializer in the mod's namespace, each payload id in both directions, and each root command.
 */
package dev.sellelix.example;

import dev.sellelix.PaintTrimMod;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.impl.GameStart;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the stand-in game with the mod, as Fabric Loader does, and prints what the mod put into the
 * game, read back from the registries and event holders.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		GameStart.start();
		class_2960 template = class_7923.field_41178.method_10221(PaintTrimMod.TEMPLATE);
		// Stacks are matched by the registry id of their item, so any stack of the template item
		// counts.
		boolean listed = class_7706.field_41062.getDisplayStacks().stream()
				.anyMatch(s -> class_7923.field_41178.method_10221(s.method_7909()).equals(template));
		System.out.println("item: " + template + " (in the Ingredients group: " + listed + ")");
		for (class_2960 id : class_7923.field_49658.getIds()) {
			if (id.namespace().equals(PaintTrimMod.MOD_ID)) System.out.println("component type: " + id);
		}
		for (class_2960 id : class_7923.field_41189.getIds()) {
			if (id.namespace().equals(PaintTrimMod.MOD_ID)) System.out.println("recipe serializer: " + id);
		}
		PayloadTypeRegistry.playS2C().codecs.keySet().forEach(id -> System.out.println("payload, server to client: " + id));
		PayloadTypeRegistry.playC2S().codecs.keySet().forEach(id -> System.out.println("payload, client to server: " + id));
		// Each root prints with its child literals joined by a bar.
		MinecraftServer.instance.commands.root.forEach((name, node) ->
				System.out.println("command: /" + name + " " + String.join("|", node.children.keySet())));
	}
}
