// Stand-in (stubs/) for Minecraft 1.21.1's Screen: its widgets get input first, as in the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;

public class class_437 {
	protected final class_2561 field_22785;
	protected class_310 field_22787;
	public int field_22789, field_22790;
	protected class_327 field_22793;
	private final List<class_339> children = new ArrayList<>();
	private class_339 focused;
	private boolean dragging;

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	/** Lays the screen out anew for this client and size. */
	public void init(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.textRenderer;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		focused = null;
		method_25426();
	}

	protected void method_25426() {
	}

	protected void method_41843() {
		init(field_22787, field_22789, field_22790);
	}

	protected <T extends class_339> T method_37063(T widget) {
		children.add(widget);
		return widget;
	}

	public List<class_339> children() {
		return children;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}

	/**
	 * Draws nothing here; the game draws a backdrop behind the widgets.
	 */
	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		for (class_339 widget : List.copyOf(children)) widget.render(context, mouseX, mouseY, delta);
	}

	/** The widget under the pointer takes the click and the focus; a left click starts dragging it. */
	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_339 widget : List.copyOf(children)) {
			if (widget.method_25402(mouseX, mouseY, button)) {
				if (focused != null) focused.focused = false;
				focused = widget;
				widget.focused = true;
				dragging = button == 0;
				return true;
			}
		}
		return false;
	}

	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		return focused != null && dragging && button == 0 && focused.method_25403(mouseX, mouseY, button, deltaX, deltaY);
	}

	public boolean method_25406(double mouseX, double mouseY, int button) {
		// No widget gets the release here; the game passes a left release to the focused widget.
		dragging = false;
		return false;
	}

	public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
		// No widget gets the scroll here; the game hands it to the widget under the pointer.
		return false;
	}

	/** Esc closes the screen; other keys go to the focused widget. */
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// Tab and arrow keys move no focus here, unlike the game.
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			method_25419();
			return true;
		}
		return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
	}

	public boolean charTyped(char chr, int modifiers) {
		return focused != null && focused.charTyped(chr, modifiers);
	}

	public static boolean method_25441() {
		return class_310.field_1703 ? held(GLFW.GLFW_KEY_LEFT_SUPER, GLFW.GLFW_KEY_RIGHT_SUPER)
				: held(GLFW.GLFW_KEY_LEFT_CONTROL, GLFW.GLFW_KEY_RIGHT_CONTROL);
	}

	public static boolean method_25443() {
		return held(GLFW.GLFW_KEY_LEFT_ALT, GLFW.GLFW_KEY_RIGHT_ALT);
	}

	private static boolean held(int left, int right) {
		return class_310.method_1551().heldKeys.contains(left) || class_310.method_1551().heldKeys.contains(right);
	}
}
