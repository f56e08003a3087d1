// Stand-in for the game's BlockPos (class_2338): a block's coordinates, equal by value.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
	public class_2338 method_10093(class_2350 direction) {
		return new class_2338(method_10263 + direction.offsetX, method_10264 + direction.offsetY, method_10260 + direction.offsetZ);
	}

	public class_2338 method_10074() {
		return method_10093(class_2350.field_11033);
	}
}
