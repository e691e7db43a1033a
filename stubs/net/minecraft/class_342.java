// Stand-in (stubs/) for Minecraft 1.21.1's TextFieldWidget: typing at the end while focused.
package net.minecraft;

import java.util.function.Consumer;

import org.lwjgl.glfw.GLFW;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Consumer<String> changedListener;
	private class_2561 placeholder;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
		super(x, y, width, height, text);
	}

	public String getText() {
		return text;
	}

	public void method_1852(String text) {
		this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
		changed();
	}

	public void method_1880(int maxLength) {
		this.maxLength = maxLength;
		if (text.length() > maxLength) method_1852(text);
	}

	public void method_1863(Consumer<String> changedListener) {
		this.changedListener = changedListener;
	}

	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	private void changed() {
		if (changedListener != null) changedListener.accept(text);
	}

	@Override
	public boolean charTyped(char chr, int modifiers) {
		if (!focused || chr < ' ' || text.length() >= maxLength) return false;
		text += chr;
		changed();
		return true;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// Only backspace is handled, and it removes the last character. Delete, arrow and
		// selection keys, which the game's field handles, go back as unhandled.
		if (!focused || keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) return false;
		text = text.substring(0, text.length() - 1);
		changed();
		return true;
	}
}
