// Stand-in for the game's TexturedModelData (class_5607): model data with its texture size, baked into parts.
package net.minecraft;

public record class_5607(class_5609 modelData, int textureWidth, int textureHeight) {
	public static class_5607 method_32110(class_5609 modelData, int textureWidth, int textureHeight) {
		return new class_5607(modelData, textureWidth, textureHeight);
	}

	public class_630 createModel() {
		return modelData.method_32111().bake();
	}
}
