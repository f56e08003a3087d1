// Stand-in for the game's ModelTransform (class_5603): a part's pivot.
package net.minecraft;

public record class_5603(float pivotX, float pivotY, float pivotZ) {
	public static class_5603 method_32090(float pivotX, float pivotY, float pivotZ) {
		return new class_5603(pivotX, pivotY, pivotZ);
	}
}
