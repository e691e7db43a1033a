// Stand-in (stubs/) for Minecraft 1.21.1's MinecraftClient: the one client of the integrated game.
package net.minecraft;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class class_310 {
	public static final boolean field_1703 = System.getProperty("os.name").toLowerCase(Locale.ROOT).contains("mac");
	private static class_310 instance;

	public class_638 field_1687 = new class_638();
	public class_746 field_1724 = new class_746(field_1687);
	public class_437 field_1755;
	/** GLFW key codes held down now. */
	public final Set<Integer> heldKeys = new HashSet<>();
	/** The scaled GUI size that screens are laid out in. */
	public int width = 640, height = 360;
	public final class_327 textRenderer = new class_327();
	private final class_3300 resourceManager = new class_3300();
	private final class_1060 textureManager = new class_1060();
	private final class_5599 entityModelLoader = new class_5599();
	private final class_898 entityRenderDispatcher = new class_898(entityModelLoader);

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void method_1507(class_437 screen) {
		// The previous screen is not told it is leaving, unlike Minecraft's setScreen.
		field_1755 = screen;
		if (screen != null) screen.init(this, width, height);
	}

	public class_3300 method_1478() {
		return resourceManager;
	}

	public class_1060 method_1531() {
		return textureManager;
	}

	public class_5599 method_31974() {
		return entityModelLoader;
	}

	public class_898 method_1561() {
		return entityRenderDispatcher;
	}
}
