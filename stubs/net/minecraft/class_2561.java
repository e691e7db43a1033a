// Stand-in (stubs/) for Minecraft 1.21.1's Text: literal or translatable, translated with en_us.
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class class_2561 {
	/** en_us translations, filled from each mod's assets/<ns>/lang/en_us.json at start. */
	public static final Map<String, String> LANG = new HashMap<>();

	private final String key;
	private final Object[] args;
	private final boolean literal;
	private class_124 formatting;

	private class_2561(String key, Object[] args, boolean literal) {
		this.key = key;
		this.args = args;
		this.literal = literal;
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, new Object[0], false);
	}

	public static class_2561 method_43469(String key, Object... args) {
		return new class_2561(key, args, false);
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text, new Object[0], true);
	}

	public static class_2561 method_43473() {
		return method_43470("");
	}

	public class_2561 method_27692(class_124 formatting) {
		this.formatting = formatting;
		return this;
	}

	public class_124 getFormatting() {
		return formatting;
	}

	/** The text itself, or the translation with its arguments; a key without one shows as the key. */
	public String getString() {
		String format = literal ? null : LANG.get(key);
		if (format == null) return key;
		// Full String.format here, where Minecraft only substitutes %s and %1$s style arguments.
		return String.format(format, Arrays.stream(args).map(a -> a instanceof class_2561 t ? t.getString() : a).toArray());
	}

	@Override
	public String toString() {
		return getString();
	}
}
