// Stand-in for the game's EntityRendererFactory (class_5617) and its Context (class_5618).
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

@FunctionalInterface
public interface class_5617<T extends class_1309> {
	class_927<T, ?, ?> create(class_5618 context);

	class class_5618 {
		/** Bakes the model data registered for the layer. */
		public class_630 method_32167(class_5601 layer) {
			EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.get(layer);
			if (provider == null) {
				throw new IllegalArgumentException("No model for layer " + layer);
			}
			return provider.createModelData().createModel();
		}
	}
}
