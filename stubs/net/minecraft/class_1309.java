// Stand-in for the game's LivingEntity (class_1309): built only for types with default attributes; it can die.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	/** The default attributes of each living entity type, as the game's own registry of them holds. */
	public static final Map<class_1299<?>, class_5132.class_5133> DEFAULT_ATTRIBUTES = new HashMap<>(Map.of(class_1299.PLAYER, new class_5132.class_5133()));
	public float headYaw;
	public float bodyYaw;
	public float limbSwing;
	public float limbSwingAmount;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
		if (!DEFAULT_ATTRIBUTES.containsKey(type)) {
			throw new IllegalStateException("No default attributes for " + type);
		}
	}

	/** Dies from the given source, then leaves its world. */
	public void kill(class_1282 source) {
		ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
		method_73183().getEntities().remove(this);
	}
}
