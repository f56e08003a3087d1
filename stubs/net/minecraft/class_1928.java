// Stand-in for the game's GameRules (class_1928): the value of each rule, its default until set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public final class class_1928 {
	/** announceAdvancements. */
	public static final class_12279<Boolean> field_19409 = new class_12279<>("announceAdvancements", true);
	private final Map<class_12279<?>, Object> values = new HashMap<>();

	public <T> void method_76186(class_12279<T> rule, T value, MinecraftServer server) {
		values.put(rule, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T getValue(class_12279<T> rule) {
		return (T) values.getOrDefault(rule, rule.defaultValue());
	}
}
