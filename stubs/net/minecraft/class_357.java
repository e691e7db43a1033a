// Stand-in (stubs/) for Minecraft 1.21.1's SliderWidget: click or drag sets the value from the pointer.
package net.minecraft;

public abstract class class_357 extends class_339 {
	protected double field_22753;

	public class_357(int x, int y, int width, int height, class_2561 text, double value) {
		super(x, y, width, height, text);
		this.field_22753 = value;
	}

	protected abstract void method_25346();

	protected abstract void method_25344();

	@Override
	protected void onClick(double mouseX, double mouseY) {
		setValueFromMouse(mouseX);
	}

	@Override
	protected void onDrag(double mouseX, double mouseY) {
		setValueFromMouse(mouseX);
	}

	private void setValueFromMouse(double mouseX) {
		double old = field_22753;
		field_22753 = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
		if (old != field_22753) method_25344();
		method_25346();
	}
}
