// Stand-in (stubs/) for Minecraft 1.21.1's TextureManager.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
	public final Map<class_2960, class_1043> textures = new HashMap<>();

	public void method_4616(class_2960 id, class_1043 texture) {
		// Unlike the game's, the new texture is not loaded here.
		class_1043 old = textures.put(id, texture);
		if (old != null && old != texture) old.close();
	}

	public void method_4615(class_2960 id) {
		class_1043 texture = textures.remove(id);
		if (texture != null) texture.close();
	}
}
