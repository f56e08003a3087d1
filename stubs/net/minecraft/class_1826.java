// Stand-in for the game's SpawnEggItem (class_1826): an item that keeps the entity type it spawns.
package net.minecraft;

public class class_1826 extends class_1792 {
	private final class_1299<?> entityType;

	public class_1826(class_1792.class_1793 settings) {
		super(settings);
		this.entityType = settings.spawnEggType;
	}

	public class_1299<?> getEntityType() {
		return entityType;
	}
}
