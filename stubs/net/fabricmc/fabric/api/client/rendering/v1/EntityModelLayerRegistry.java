// Stand-in for Fabric API's EntityModelLayerRegistry: the model data provider of each model layer.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_5601;
import net.minecraft.class_5607;

public final class EntityModelLayerRegistry {
	private static final Map<class_5601, TexturedModelDataProvider> PROVIDERS = new HashMap<>();

	private EntityModelLayerRegistry() {
	}

	public static void registerModelLayer(class_5601 layer, TexturedModelDataProvider provider) {
		PROVIDERS.put(layer, provider);
	}

	public static TexturedModelDataProvider get(class_5601 layer) {
		return PROVIDERS.get(layer);
	}

	@FunctionalInterface
	public interface TexturedModelDataProvider {
		class_5607 createModelData();
	}
}
