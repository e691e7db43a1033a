// Stand-in (stubs/) for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	/** A setting: the system property fabric.configDir, else config/ under the working directory. */
	public Path getConfigDir() {
		return Path.of(System.getProperty("fabric.configDir", "config")).toAbsolutePath();
	}
}
