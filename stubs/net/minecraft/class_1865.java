// Stand-in (stubs/) for Minecraft 1.21.1's RecipeSerializer: the stand-in server reads recipe JSON through it.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T> {
	/**
	 * Minecraft's gives a codec and packet codec instead.
	 */
	T read(JsonObject json);
}
