package dev.sellelix;

import dev.sellelix.client.PaintScreen;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.GameStart;
import net.minecraft.class_1661;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_4862;
import net.minecraft.class_8053;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

/** The game as the loader stand-in starts it, reset to an empty player between tests. */
public final class TestGame {
	public static MinecraftServer server;
	public static class_310 client;
	public static class_3222 player;

	/**
	 * start runs on every reset; state a test changed is cleared here by hand.
	 */
	public static void reset() throws Exception {
		GameStart.start();
		server = MinecraftServer.instance;
		client = class_310.method_1551();
		player = server.player;
		client.field_1755 = null;
		client.heldKeys.clear();
		player.messages.clear();
		// The open handler goes back to the player's own, so a table opened by an earlier test no
		// longer takes clicks.
		player.field_7512 = player.playerScreenHandler;
		player.playerScreenHandler.setCursorStack(class_1799.field_8037);
		// Both the server player and the client player are emptied, since tests check either.
		for (class_1661 inv : List.of(player.method_31548(), client.field_1724.method_31548())) {
			Collections.fill(inv.field_7547, class_1799.field_8037);
			Collections.fill(inv.field_7548, class_1799.field_8037);
			Collections.fill(inv.field_7544, class_1799.field_8037);
			inv.field_7545 = 0;
		}
		// Saved patterns are deleted so names and counts in LibraryTest start afresh, e.g. the
		// first "stripes" gets no "-2". Only files directly in the folder are removed.
		Path library = FabricLoader.getInstance().getConfigDir().resolve("sellelix/library");
		if (Files.isDirectory(library)) {
			try (Stream<Path> files = Files.list(library)) {
				files.forEach(p -> p.toFile().delete());
			}
		}
	}

	/** The armour with an iron trim of the given pattern ("sellelix:paint", "minecraft:coast"). */
	public static class_1799 trimmed(class_1792 armor, String pattern) {
		class_1799 stack = new class_1799(armor);
		stack.method_57379(class_9334.field_49607, new class_8053(server.registries.materials.entry(class_2960.parse("iron")),
				server.registries.patterns.entry(class_2960.parse(pattern))));
		return stack;
	}

	/** A smithing table opened by the player, with its three inputs in place. */
	public static class_4862 smith(class_1792 template, class_1799 base, class_1792 addition) {
		// Slots 0, 1 and 2 take template, base and addition; a null addition leaves slot 2 empty.
		class_4862 handler = player.openHandledScreen(new class_4862());
		handler.method_7611(0).setStack(new class_1799(template));
		handler.method_7611(1).setStack(base);
		handler.method_7611(2).setStack(addition == null ? class_1799.field_8037 : new class_1799(addition));
		return handler;
	}

	/** How many of the item the player's main inventory holds. */
	public static int count(class_1792 item) {
		// Counts are summed over every matching stack.
		return player.method_31548().field_7547.stream().filter(s -> s.method_31574(item)).mapToInt(class_1799::getCount).sum();
	}

	/** The first stack in the player's main inventory that holds a trim. */
	public static class_1799 trimmedInInventory() {
		// Throws NoSuchElementException when no stack holds a trim.
		return player.method_31548().field_7547.stream().filter(s -> s.method_57826(class_9334.field_49607)).findFirst().orElseThrow();
	}

	/** The paint bench, opened by /sellelix edit on the piece in the main hand, drawn once. */
	public static PaintScreen openBench(class_1799 piece) throws Exception {
		player.method_31548().field_7547.set(0, piece);
		server.runCommand(player, "sellelix edit");
		PaintScreen bench = (PaintScreen) client.field_1755;
		// The pointer sits at 317, 191, the point the bench tests paint at.
		render(bench, 317, 191);
		return bench;
	}

	public static void render(class_437 screen, int mouseX, int mouseY) {
		screen.method_25394(new class_332(), mouseX, mouseY, 0);
	}

	/** Press and release of the left button. */
	public static void click(class_437 screen, double x, double y) {
		// Button 0 is the left one; press and release at the same point, so no drag is left open.
		screen.method_25402(x, y, 0);
		screen.method_25406(x, y, 0);
	}
}
