// Stand-in (stubs/) for Minecraft 1.21.1's MinecraftServer: the integrated server with its one player,
// the vanilla trim content, the data packs read at start, the recipes and the commands.
package net.minecraft.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_8054;
import net.minecraft.class_8056;
import net.minecraft.class_8062;
import net.minecraft.class_9694;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

/**
 * Builds one in-memory server: the constructor registers three trim materials, the coast pattern
 * and one smithing-trim recipe. start then reads each mod root's data/<namespace>/trim_pattern and
 * recipe JSON files in sorted order and fires the command registration event. runCommand and craft
 * work over the commands and recipes gathered that way, and each new server overwrites the static
 * instance.
 */
public class MinecraftServer {
	public static MinecraftServer instance;

	public final class_7225.class_7874 registries = new class_7225.class_7874();
	public final List<Object> recipes = new ArrayList<>();
	public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();
	public final class_1937 world = new class_1937();
	public final class_3222 player = new class_3222(world);

	static {
		class_2378.method_10230(class_7923.field_41189, class_2960.method_60656("smithing_trim"), class_8062.SERIALIZER);
	}

	public MinecraftServer() {
		instance = this;
		material("iron", class_1802.IRON_INGOT);
		material("gold", class_1802.GOLD_INGOT);
		material("diamond", class_1802.DIAMOND);
		class_2960 coast = class_2960.method_60656("coast");
		class_2378.method_10230(registries.patterns, coast, new class_8056(coast, class_1802.COAST_ARMOR_TRIM_SMITHING_TEMPLATE,
				class_2561.method_43471("trim_pattern.minecraft.coast"), false));
		recipes.add(class_8062.SERIALIZER.read(JsonParser.parseString("{\"template\": {\"item\": \"coast_armor_trim_smithing_template\"},"
				+ " \"base\": {\"tag\": \"trimmable_armor\"}, \"addition\": {\"tag\": \"trim_materials\"}}").getAsJsonObject()));
	}

	private void material(String name, class_1792 ingredient) {
		class_2378.method_10230(registries.materials, class_2960.method_60656(name),
				new class_8054(name, ingredient, class_2561.method_43471("trim_material.minecraft." + name)));
	}

	/** Reads each mod's data/<ns>/trim_pattern and data/<ns>/recipe files, then lets mods register commands. */
	public void start(List<Path> modRoots) throws IOException {
		for (Path root : modRoots) {
			Path data = root.resolve("data");
			if (!Files.isDirectory(data)) continue;
			try (Stream<Path> namespaces = Files.list(data)) {
				for (Path ns : namespaces.sorted().toList()) {
					for (Path file : json(ns.resolve("trim_pattern"))) {
						JsonObject o = read(file);
						class_2378.method_10230(registries.patterns, id(ns, file), new class_8056(
								class_2960.parse(o.get("asset_id").getAsString()),
								class_7923.field_41178.method_10223(class_2960.parse(o.get("template_item").getAsString())),
								class_2561.method_43471(o.getAsJsonObject("description").get("translate").getAsString()),
								o.has("decal") && o.get("decal").getAsBoolean()));
					}
					for (Path file : json(ns.resolve("recipe"))) {
						JsonObject o = read(file);
						class_2960 type = class_2960.parse(o.get("type").getAsString());
						class_1865<?> serializer = class_7923.field_41189.method_10223(type);
						// An unknown recipe type aborts the whole start here, whereas Minecraft
						// logs a recipe that fails to parse and goes on loading the rest.
						if (serializer == null) throw new IOException("Unknown recipe type " + type + " in " + file);
						recipes.add(serializer.read(o));
					}
				}
			}
		}
		CommandRegistrationCallback.EVENT.invoker().register(commands, new class_7157() {}, class_2170.class_5364.INTEGRATED);
	}

	private static List<Path> json(Path dir) throws IOException {
		if (!Files.isDirectory(dir)) return List.of();
		try (Stream<Path> files = Files.list(dir)) {
			return files.filter(p -> p.toString().endsWith(".json")).sorted().toList();
		}
	}

	private static JsonObject read(Path file) throws IOException {
		return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
	}

	private static class_2960 id(Path ns, Path file) {
		String name = file.getFileName().toString();
		return class_2960.method_60655(ns.getFileName().toString(), name.substring(0, name.length() - 5));
	}

	/** A command line typed by the player, without the slash. */
	public int runCommand(class_3222 player, String command) throws CommandSyntaxException {
		return commands.execute(command, new class_2168(player));
	}

	/** The crafting grid's result: the first crafting recipe that fits and matches, crafted. */
	public class_1799 craft(class_9694 input) {
		for (Object recipe : recipes) {
			if (recipe instanceof class_1852 crafting && crafting.method_8113(input.width(), input.height())
					&& crafting.method_8115(input, world)) {
				return crafting.method_8116(input, registries);
			}
		}
		return class_1799.field_8037;
	}
}
