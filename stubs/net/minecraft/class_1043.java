// Stand-in (stubs/) for Minecraft 1.21.1's NativeImageBackedTexture.
package net.minecraft;

public class class_1043 implements AutoCloseable {
	private class_1011 image;

	/**
	 * No GPU upload here, unlike the game.
	 */
	public class_1043(class_1011 image) {
		this.image = image;
	}

	public class_1011 getImage() {
		return image;
	}

	@Override
	public void close() {
		if (image != null) image.close();
		image = null;
	}
}
