// Stand-in for the game's EntityType (class_1299), its Builder (class_1300) and EntityFactory (class_4049).
package net.minecraft;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1542> ITEM = vanilla("item");
	public static final class_1299<class_1657> PLAYER = vanilla("player");
	private final class_4049<T> factory;
	private final class_1311 spawnGroup;
	private final float width;
	private final float height;
	private final float eyeHeight;
	private final int maxTrackingRange;
	private final int trackingTickInterval;
	private final class_5321<class_1299<?>> key;

	private class_1299(class_1300<T> builder, class_5321<class_1299<?>> key) {
		this.factory = builder.factory;
		this.spawnGroup = builder.spawnGroup;
		this.width = builder.width;
		this.height = builder.height;
		this.eyeHeight = builder.eyeHeight;
		this.maxTrackingRange = builder.maxTrackingRange;
		this.trackingTickInterval = builder.trackingTickInterval;
		this.key = key;
	}

	private static <T extends class_1297> class_1299<T> vanilla(String path) {
		return class_1300.<T>method_5903(null, class_1311.MISC)
				.method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", path)));
	}

	/** Makes an entity of this type through its factory. */
	public T create(class_1937 world) {
		return factory.create(this, world);
	}

	public class_2561 getName() {
		return class_2561.method_43471("entity." + key.value().namespace() + "." + key.value().path());
	}

	@Override
	public String toString() {
		return key.value().toString();
	}

	public static final class class_1300<T extends class_1297> {
		private final class_4049<T> factory;
		private final class_1311 spawnGroup;
		private float width = 0.6F;
		private float height = 1.8F;
		/**
		 * Eye height stays 1.6 whatever size is set, unlike the game, which defaults it to 0.85 of
		 * the height.
		 */
		private float eyeHeight = 1.6F;
		private int maxTrackingRange = 5;
		private int trackingTickInterval = 3;

		private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
			this.factory = factory;
			this.spawnGroup = spawnGroup;
		}

		public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
			return new class_1300<>(factory, spawnGroup);
		}

		public class_1300<T> method_17687(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public class_1300<T> method_55687(float eyeHeight) {
			this.eyeHeight = eyeHeight;
			return this;
		}

		public class_1300<T> method_27299(int maxTrackingRange) {
			this.maxTrackingRange = maxTrackingRange;
			return this;
		}

		public class_1300<T> method_27300(int trackingTickInterval) {
			this.trackingTickInterval = trackingTickInterval;
			return this;
		}

		public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
			return new class_1299<>(this, key);
		}
	}

	@FunctionalInterface
	public interface class_4049<T extends class_1297> {
		T create(class_1299<T> type, class_1937 world);
	}
}
