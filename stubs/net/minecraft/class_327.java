// Stand-in (stubs/) for Minecraft 1.21.1's TextRenderer: every character 6 pixels wide.
package net.minecraft;

public class class_327 {
	public int getWidth(String text) {
		return text.length() * 6;
	}

	public String method_27523(String text, int width) {
		return text.substring(0, Math.min(text.length(), width / 6));
	}
}
