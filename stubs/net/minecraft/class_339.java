// Stand-in (stubs/) for Minecraft 1.21.1's ClickableWidget: a left click inside an active widget.
package net.minecraft;

public abstract class class_339 {
	protected final int x, y, width, height;
	private class_2561 message;
	public boolean field_22763 = true;
	boolean focused;

	protected class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public class_2561 getMessage() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public boolean isFocused() {
		return focused;
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (!field_22763 || button != 0 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
		onClick(mouseX, mouseY);
		return true;
	}

	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		// The drag is passed on for any button and even when the widget is inactive, while the
		// game passes only its valid click button.
		onDrag(mouseX, mouseY);
		return true;
	}

	protected void onClick(double mouseX, double mouseY) {
	}

	protected void onDrag(double mouseX, double mouseY) {
	}

	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		return false;
	}

	public boolean charTyped(char chr, int modifiers) {
		return false;
	}

	public void render(class_332 context, int mouseX, int mouseY, float delta) {
	}
}
