// Stand-in (stubs/) for Minecraft 1.21.1's SpecialRecipeSerializer: the recipe from its category (default misc).
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.Locale;

public class class_1866<T extends class_1852> implements class_1865<T> {
	private final class_7711<T> factory;

	public class_1866(class_7711<T> factory) {
		this.factory = factory;
	}

	@Override
	public T read(JsonObject json) {
		return factory.create(json.has("category")
				? class_7710.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)) : class_7710.MISC);
	}

	@FunctionalInterface
	public interface class_7711<T extends class_1852> {
		T create(class_7710 category);
	}
}
