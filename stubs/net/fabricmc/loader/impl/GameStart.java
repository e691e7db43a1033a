// Stand-in (stubs/) for the game's start under Fabric Loader: checks that the mixins applied, sets up the
// integrated game, creates and calls the entrypoints that each fabric.mod.json names (main before client),
// then starts the server, which reads the data packs and fires command registration.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.server.MinecraftServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.spongepowered.asm.mixin.MixinEnvironment;

public final class GameStart {
	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started) return;
		started = true;
		if (MixinAgent.transformer == null) throw new IllegalStateException("Start the game with the loader agent (-javaagent)");
		MixinEnvironment.getCurrentEnvironment().audit(); // loads every mixin target now
		if (!MixinAgent.FAILURES.isEmpty()) throw new IllegalStateException("A mixin did not apply", MixinAgent.FAILURES.get(0));

		Map<Path, JsonObject> mods = MixinAgent.mods();
		for (Path root : mods.keySet()) loadLanguage(root);
		MinecraftServer server = new MinecraftServer();
		new class_310();
		for (JsonObject mod : mods.values()) {
			for (Object entrypoint : entrypoints(mod, "main")) ((ModInitializer) entrypoint).onInitialize();
		}
		for (JsonObject mod : mods.values()) {
			for (Object entrypoint : entrypoints(mod, "client")) ((ClientModInitializer) entrypoint).onInitializeClient();
		}
		server.start(new ArrayList<>(mods.keySet()));
	}

	private static List<Object> entrypoints(JsonObject mod, String kind) throws Exception {
		List<Object> out = new ArrayList<>();
		JsonObject all = mod.getAsJsonObject("entrypoints");
		if (all == null || !all.has(kind)) return out;
		for (JsonElement e : all.getAsJsonArray(kind)) {
			String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
			// Needs a class name with a public no-argument constructor; Fabric also accepts
			// Class::member references.
			out.add(Class.forName(name).getConstructor().newInstance());
		}
		return out;
	}

	/** assets/<ns>/lang/en_us.json of a mod. */
	private static void loadLanguage(Path root) throws Exception {
		Path assets = root.resolve("assets");
		if (!Files.isDirectory(assets)) return;
		try (Stream<Path> namespaces = Files.list(assets)) {
			for (Path ns : namespaces.toList()) {
				Path lang = ns.resolve("lang/en_us.json");
				if (!Files.exists(lang)) continue;
				JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet()
						.forEach(e -> class_2561.LANG.put(e.getKey(), e.getValue().getAsString()));
			}
		}
	}
}
