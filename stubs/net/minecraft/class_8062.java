// Stand-in (stubs/) for Minecraft 1.21.1's SmithingTrimRecipe and its minecraft:smithing_trim serializer.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

public class class_8062 {
	public static final class_1865<class_8062> SERIALIZER = json -> new class_8062(
			ingredient(json, "template"), ingredient(json, "base"), ingredient(json, "addition"));

	private final Predicate<class_1799> template, base, addition;

	public class_8062(Predicate<class_1799> template, Predicate<class_1799> base, Predicate<class_1799> addition) {
		this.template = template;
		this.base = base;
		this.addition = addition;
	}

	public boolean method_8115(class_9697 input, class_1937 world) {
		return template.test(input.comp_2677()) && base.test(input.comp_2678()) && addition.test(input.comp_2679());
	}

	/** The base with the trim of (the template's pattern, the addition's material); empty when it has that trim. */
	public class_1799 method_8116(class_9697 input, class_7225.class_7874 lookup) {
		// Unlike the game, the base is not re-tested against its ingredient before crafting.
		Optional<class_6880<class_8054>> material = class_8055.method_48440(lookup, input.comp_2679());
		Optional<class_6880<class_8056>> pattern = lookup.patterns.streamEntries().stream()
				.filter(e -> input.comp_2677().method_31574(e.comp_349().templateItem())).findFirst();
		if (material.isEmpty() || pattern.isEmpty()) return class_1799.field_8037;
		class_8053 trim = new class_8053(material.get(), pattern.get());
		if (trim.equals(input.comp_2678().method_57824(class_9334.field_49607))) return class_1799.field_8037;
		class_1799 result = input.comp_2678().method_46651(1);
		result.method_57379(class_9334.field_49607, trim);
		return result;
	}

	public class_1865<?> method_8119() {
		return SERIALIZER;
	}

	/** {"item": id} or {"tag": id} of the item registry. */
	private static Predicate<class_1799> ingredient(JsonObject json, String key) {
		// Reads one object only; the game's ingredient JSON also takes an array of alternatives.
		JsonObject o = json.getAsJsonObject(key);
		if (o.has("tag")) {
			Set<class_1792> tag = class_7923.field_41178.tags.getOrDefault(class_2960.parse(o.get("tag").getAsString()), Set.of());
			return s -> tag.contains(s.method_7909());
		}
		class_1792 item = class_7923.field_41178.method_10223(class_2960.parse(o.get("item").getAsString()));
		return s -> !s.method_7960() && s.method_31574(item);
	}
}
