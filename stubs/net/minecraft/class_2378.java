// Stand-in for the game's Registry (class_2378): values stored by id, each id once.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_2378<T> {
	private final Map<class_2960, T> entries = new LinkedHashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		if (registry.entries.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate registration of " + id);
		}
		return value;
	}

	/**
	 * A missing id gives null here; the game's item and entity registries give their default.
	 */
	public T get(class_2960 id) {
		return entries.get(id);
	}
}
