// Stand-in (stubs/) for Minecraft 1.21.1's Registry: ids to entries and back, with item tags.
package net.minecraft;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();
	/** A defaulted registry (items: air) answers unknown ids with its default entry. */
	private final class_2960 defaultId;
	/**
	 * Tags are plain id-to-set maps that callers fill directly, while the game's registry binds
	 * tags from loaded tag data.
	 */
	public final Map<class_2960, Set<T>> tags = new HashMap<>();

	public class_2378(class_2960 defaultId) {
		this.defaultId = defaultId;
	}

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		if (registry.entries.putIfAbsent(id, entry) != null) throw new IllegalStateException("Duplicate registration " + id);
		registry.ids.put(entry, id);
		return entry;
	}

	public class_2960 method_10221(T entry) {
		return ids.getOrDefault(entry, defaultId);
	}

	public T method_10223(class_2960 id) {
		T entry = entries.get(id);
		return entry != null || defaultId == null ? entry : entries.get(defaultId);
	}

	public Set<class_2960> getIds() {
		return entries.keySet();
	}

	public class_6880<T> entry(class_2960 id) {
		if (!entries.containsKey(id)) throw new IllegalArgumentException("Unknown registry entry " + id);
		return new class_6880<>(id, entries.get(id));
	}

	public List<class_6880<T>> streamEntries() {
		return entries.keySet().stream().map(this::entry).toList();
	}
}
