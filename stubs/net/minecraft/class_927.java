// Stand-in for the game's MobEntityRenderer (class_927): a model, a shadow, a texture and the render state it fills.
package net.minecraft;

public abstract class class_927<T extends class_1309, S extends class_10042, M extends class_583<? super S>> {
	protected final M model;
	protected final float shadowRadius;

	protected class_927(class_5617.class_5618 context, M model, float shadowRadius) {
		this.model = model;
		this.shadowRadius = shadowRadius;
	}

	public M getModel() {
		return model;
	}

	public abstract class_2960 method_3885(S state);

	public abstract S method_55269();

	/**
	 * Ignores tickDelta; the game interpolates these between ticks.
	 */
	public void method_62355(T entity, S state, float tickDelta) {
		state.field_53447 = entity.headYaw - entity.bodyYaw;
		state.field_53448 = entity.getPitch();
		state.field_53450 = entity.limbSwing;
		state.field_53451 = entity.limbSwingAmount;
	}
}
