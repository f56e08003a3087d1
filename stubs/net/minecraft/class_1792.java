// Stand-in for the game's Item (class_1792) and its Settings (class_1793).
package net.minecraft;

public class class_1792 {
	private final class_5321<class_1792> key;
	private final int maxCount;

	public class_1792(class_1793 settings) {
		this.key = settings.key;
		this.maxCount = settings.maxCount;
	}

	/**
	 * Always passes here, unlike the game, where food or equippable items act on use.
	 */
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	public int getMaxCount() {
		return maxCount;
	}

	@Override
	public String toString() {
		return key == null ? "unregistered item" : key.value().toString();
	}

	public static class class_1793 {
		private class_5321<class_1792> key;
		private int maxCount = 64;
		class_1299<?> spawnEggType;

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_72499(class_1299<?> entityType) {
			this.spawnEggType = entityType;
			return this;
		}
	}
}
