// Stand-in (stubs/) for Minecraft 1.21.1's NativeImage: ABGR pixels (red in the low byte), PNG through ImageIO.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public final class class_1011 implements AutoCloseable {
	private final int width, height;
	private int[] pixels;

	/**
	 * useStb is ignored, and pixels live in a Java array, not the native memory the game's
	 * NativeImage allocates.
	 */
	public class_1011(int width, int height, boolean useStb) {
		this.width = width;
		this.height = height;
		this.pixels = new int[width * height];
	}

	public static class_1011 method_4309(InputStream in) throws IOException {
		BufferedImage png = ImageIO.read(in);
		if (png == null) throw new IOException("Not a readable image");
		class_1011 image = new class_1011(png.getWidth(), png.getHeight(), false);
		for (int y = 0; y < image.height; y++)
			for (int x = 0; x < image.width; x++) image.method_4305(x, y, swapRB(png.getRGB(x, y)));
		return image;
	}

	public void method_4314(Path path) throws IOException {
		BufferedImage png = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++) png.setRGB(x, y, swapRB(method_4315(x, y)));
		ImageIO.write(png, "png", path.toFile());
	}

	/** ARGB to ABGR and back. */
	private static int swapRB(int c) {
		return c & 0xFF00FF00 | (c >> 16 & 0xFF) | (c & 0xFF) << 16;
	}

	private int index(int x, int y) {
		if (pixels == null) throw new IllegalStateException("Image is not allocated.");
		if (x < 0 || y < 0 || x >= width || y >= height) throw new IllegalArgumentException("(" + x + ", " + y + ") outside of " + width + "x" + height);
		return y * width + x;
	}

	/**
	 * No pixel-format check here; the game's method rejects images not in RGBA format.
	 */
	public int method_4315(int x, int y) {
		return pixels[index(x, y)];
	}

	public void method_4305(int x, int y, int abgr) {
		pixels[index(x, y)] = abgr;
	}

	public int method_4307() {
		return width;
	}

	public int method_4323() {
		return height;
	}

	@Override
	public void close() {
		pixels = null;
	}
}
